/*
 * Main explorer screen: a left tree lists API names, and the center shows either a method list or
 * one method's detail form. Selecting a tree entry or receiving a method-list event fetches the
 * API description through the presenter and rebuilds the list. A method-detail event swaps in a
 * form, and an execute event sends the request and writes the reply into that form. Child views
 * receive the eventBus field when they are built, so setEventBus and setPresenter must run before
 * any selection or event arrives.
 */
package com.peldabex.restify.client.ui;

import com.peldabex.omnibox.client.ui.style.Styles;
import com.peldabex.restify.client.event.ExecuteRestApiEvent;
import com.peldabex.restify.client.event.ExecuteRestApiEventHandler;
import com.peldabex.restify.client.event.MethodDetailRequestEvent;
import com.peldabex.restify.client.event.MethodDetailRequestEventHandler;
import com.peldabex.restify.client.event.MethodListRequestEvent;
import com.peldabex.restify.client.event.MethodListRequestEventHandler;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiResponse;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.DecoratedTabPanel;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Tree;
import com.google.gwt.user.client.ui.TreeItem;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RestApiExplorerApp extends Composite implements RestApiExpView, MethodListRequestEventHandler, MethodDetailRequestEventHandler, ExecuteRestApiEventHandler {
	interface TableStyle extends CellTable.Style {
	};

	private static Binder uiBinder = GWT.create(Binder.class);
	@UiField
	FlexTable buttonsPanel;

	@UiField
	FlexTable centerTable;

	EventBus eventBus;

	@UiField
	FlexTable leftTable;

	RestApiExpView.Presenter presenter;
	private RestApiExplorerDetailView restApiExplorerDetailView;
	private RestApiExplorerMethodsView restApiExplorerMethodsView;
	private RestApiExplorerNamesView restApiExplorerNamesView;
	private TreeItem restApiExplorerTreeItem;
	Tree staticTree;

	@UiField
	TopPanel topPanel;
	private DecoratedTabPanel tabPanel = new DecoratedTabPanel();

	private Panel centerPanel = new VerticalPanel();

	private Button backButton;


	interface Binder extends UiBinder<Widget, RestApiExplorerApp> {
	}

	public RestApiExplorerApp() {
		Widget widget = uiBinder.createAndBindUi(this);
		initWidget(widget);
	   topPanel.setTopTitle("Rest Api Explorer");
	   
		tabPanel.add(centerPanel, "Documents");
		tabPanel.selectTab(0);
		
		backButton = new Button("Back");
		backButton.setVisible(false);
		buttonsPanel.setWidget(0, 1, backButton);
		
		// Back hides itself and re-shows the last method-list view without another server call.
		backButton.addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				backButton.setVisible(false);
				centerPanel.clear();
				centerPanel.add(restApiExplorerMethodsView);
			}
		});

	}

	@Override
	public void setName(String name) {

	}

	

	/**
	 * Clears the center and rebuilds the left tree from a one-entry list. Each call replaces the
	 * tree at row 2 of leftTable.
	 */
	@Override
	public void setPresenter(Presenter listener) {
		this.presenter = listener;
		centerPanel.clear();
		
			List<String> restApiNameList = new ArrayList<String>();
			restApiNameList.add("DockettextRestApi");
			drawFolderTree(restApiNameList);
			
		
	}

	public Widget getNewsWidget() {
		return null;
	}

	public Widget getPanel() {
		return this;
	}

	/**
	 * The list is the top level, so the back button is hidden. The new view shares the event bus.
	 */
	private void createRestApiExplorerMethodsView(List<RestApiExplorer.Method> restApiExplorerList) {
		restApiExplorerMethodsView = new RestApiExplorerMethodsView(restApiExplorerList, eventBus);
		centerPanel.clear();
		backButton.setVisible(false);

		centerPanel.add(restApiExplorerMethodsView);
    	centerTable.setWidget(0, 0, centerPanel);
	}

	/**
	 * The form is kept in restApiExplorerDetailView so that onExecuteRestApi can write the reply
	 * into it.
	 */
	private void createRestApiExplorerDetailView(RestApiExplorer.Method method) {
		restApiExplorerDetailView = new RestApiExplorerDetailView(method, eventBus);
		centerPanel.clear();
		backButton.setVisible(true);
		centerPanel.add(restApiExplorerDetailView);
    	centerTable.setWidget(0, 0, centerPanel);
		
	}
	
	/**
	 * Adds one "Api Services" root with a child per name and expands the root. A selection is
	 * matched by its text against restApiList, so selecting the root matches nothing and fetches
	 * nothing.
	 */
	private Tree drawFolderTree(final List<String> restApiList) {
		
		staticTree = new Tree();
	    staticTree.setAnimationEnabled(true);
	    staticTree.setStyleName(Styles.common().outline());
		leftTable.setWidget(2, 0, staticTree);
	    restApiExplorerTreeItem = staticTree.addTextItem("Api Services");
	    restApiExplorerTreeItem.setStyleName(Styles.common().gwtTree());
	      for(String restApiName: restApiList){
    	  FlexTable restApiTable = new FlexTable();
  	      
    	  TreeItem roleTree = restApiExplorerTreeItem.addTextItem(restApiName);
	      }
    	  
	     
      restApiExplorerTreeItem.setState(true);
		
		staticTree.addSelectionHandler(new SelectionHandler<TreeItem>() {
			
			@Override
			public void onSelection(SelectionEvent<TreeItem> event) {
				String selectedItem = ((TreeItem) event.getSelectedItem()).getText();
				for (String restApiName: restApiList) {
					if (selectedItem.equals(restApiName)) {
						presenter.populateRestApiExplorer(new AsyncCallback<RestApiExplorer>() {

							@Override
							public void onFailure(Throwable caught) {
								Window.alert(caught.getMessage());
							}

							@Override
							public void onSuccess(RestApiExplorer result) {
								createRestApiExplorerMethodsView(Arrays.asList(result.getMethod()));
								
							}
						});
						// Stops at the first match, so a name listed twice still sends one
						// request.
						break;
					}
				}
			}
		});

		return staticTree;
	}

	/**
	 * Handlers are added, not replaced, so a second call registers this object for each event type
	 * again.
	 */
	@Override
	public void setEventBus(EventBus eventBus) {
		this.eventBus = eventBus;
		this.eventBus.addHandler(MethodListRequestEvent.getType(), this);
		this.eventBus.addHandler(MethodDetailRequestEvent.getType(), this);
		this.eventBus.addHandler(ExecuteRestApiEvent.getType(), this);

		
	}

	/**
	 * Ignores the event's contents and refetches the whole description, so every list request
	 * shows all methods.
	 */
	@Override
	public void onMethodListRequest(MethodListRequestEvent event) {
		presenter.populateRestApiExplorer(new AsyncCallback<RestApiExplorer>() {

			@Override
			public void onFailure(Throwable caught) {
				Window.alert(caught.getMessage());
			}

			@Override
			public void onSuccess(RestApiExplorer result) {
				createRestApiExplorerMethodsView(Arrays.asList(result.getMethod()));
				
			}
		});
		
	}

	@Override
	public void onMethodDetailRequest(MethodDetailRequestEvent event) {
		createRestApiExplorerDetailView(event.getMethod());
		
	}

	/**
	 * On success the reply goes to the most recently created detail view. Failures only show an
	 * alert.
	 */
	@Override
	public void onExecuteRestApi(ExecuteRestApiEvent event) {
		presenter.ExecuteRestApi(event.getRequestUrl(), event.getHttpMethod(), event.getParamNameValueMap(), new AsyncCallback<RestApiResponse>() {

			@Override
			public void onFailure(Throwable caught) {
				Window.alert(caught.getMessage());
				
			}

			@Override
			public void onSuccess(RestApiResponse result) {
				restApiExplorerDetailView.populateResponseLabelText(result.getResponse(), result.getResponseCode(), result.getResponseMessage(), result.getRequestUrl());
			}
		});
		
	}

	
}
