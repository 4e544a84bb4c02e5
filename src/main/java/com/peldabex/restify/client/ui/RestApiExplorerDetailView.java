/*
 * Form for one API method: its name, a read-only GET/POST choice, one text box per parameter, and
 * an Execute button. Execute builds the URL from the base address and the method path, collects
 * the boxes into a name-to-value map and fires an ExecuteRestApiEvent on the bus. The listener
 * later passes the reply to populateResponseLabelText, which fills two labels under the form.
 */
package com.peldabex.restify.client.ui;

import com.peldabex.omnibox.client.ui.style.Styles;
import com.peldabex.restify.client.event.ExecuteRestApiEvent;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.RadioButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.HashMap;
import java.util.Map;

public class RestApiExplorerDetailView extends Composite {

	private String REST_API_URL = "http://beta.court-portal.example:8888/efilinglocal/_api";

	/**
	 * Keyed by parameter name, so two parameters with the same name share one key and only the
	 * later box is read.
	 */
	private Map<String, TextBox> paramMap = new HashMap<String, TextBox>();
	private Button submitButton = new Button("Execute");
	String rbTitle = "Method:";
	/**
	 * Both buttons use rbTitle as their group name, so only one can be selected. They are disabled
	 * and only show the verb.
	 */
	private RadioButton rbGet = new RadioButton(rbTitle, "GET");
	private RadioButton rbPost = new RadioButton(rbTitle, "POST");
	private Panel outer = new VerticalPanel();
	private FlexTable innerTable = new FlexTable();
	private HTML requestUrlLabel = new HTML();
	private HTML responseLabel = new HTML();
	private RestApiExplorer.Method method;

	private EventBus eventBus;

	public RestApiExplorerDetailView(RestApiExplorer.Method method, EventBus eventBus) {
		initWidget(outer);
		this.method = method;
		this.eventBus = eventBus;
		createUi();
	}

	private void createUi() {

		outer.add(innerTable);
		submitButton.setStyleName(Styles.common().actionButtonBlue());
		submitButton.addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				submitRestApi();
			}
		});


		rbGet.setEnabled(false);
		rbPost.setEnabled(false);
		// row is the next free row: 0 holds the name, 1 GET, 2 POST, then one row per parameter,
		// then Execute. With two parameters, they sit on rows 3 and 4 and the button on row 5.
		int row = 0;
		innerTable.setText(row, 0, "Method Name:");
		innerTable.setWidget(row, 1, new HTML("<b>"+ this.method.getName() + "</b>"));
		row++;
		
		innerTable.setText(row, 0, "Http Method:");
		innerTable.setWidget(row, 1,rbGet );
		row++;
		innerTable.setWidget(row, 1,rbPost );

		// Any other verb, such as "PUT", selects POST.
		if(this.method.getHttpMethod().toLowerCase().trim().equals("get")){
			rbGet.setValue(true);
		}else{
			rbPost.setValue(true);
		}
		row++;
		
		// If a parameter row throws, the message is printed and the button and labels are never
		// added.
		try {
			if(this.method.getParameter() != null){
				for (RestApiExplorer.Parameter param: this.method.getParameter()) {
					TextBox textBox = new TextBox();
					innerTable.setText(row, 0, param.getName());
					innerTable.setWidget(row, 1,textBox );
					innerTable.setText(row, 2, param.getType());
					row++;
					paramMap.put(param.getName(), textBox);
				}
			}
			innerTable.setWidget(row, 1, submitButton);
			outer.add(requestUrlLabel);
			outer.add(responseLabel);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
	}

	private void submitRestApi() {

		// The path is appended after a slash, and the verb is trimmed and uppercased, so " get" is
		// sent as "GET".
		String url = REST_API_URL+"/"+this.method.getPath();
		ExecuteRestApiEvent executeRestApiEvent = new ExecuteRestApiEvent(url, this.method.getHttpMethod().trim().toUpperCase(), createParamNameValueMap());
		eventBus.fireEvent(executeRestApiEvent);
		
	}

	private Map<String, String> createParamNameValueMap() {
		Map<String, String> paramNameValueMap = new HashMap<String, String>();
		
		if(paramMap.size() > 0){
			for (Map.Entry<String, TextBox> entry: paramMap.entrySet()) {
				String paramName = entry.getKey();
				TextBox value = entry.getValue();
				paramNameValueMap.put(paramName, value.getText());
			}
			return paramNameValueMap;
		}
		return paramNameValueMap;
	}

	/**
	 * responseCode must not be null, because it is unboxed for toString and for the 200 check.
	 */
	public void populateResponseLabelText(String response, Integer responseCode,
			String responseMessage, String requestUrl) {
		// server supplied values are escaped before being rendered as HTML
		requestUrlLabel.setHTML("<br><hr><br><b>Request:</b><br>" + SafeHtmlUtils.htmlEscape(String.valueOf(requestUrl)));
		String responseText = "<br><b>Response:</b><br>Status: " + responseCode.toString() +" "+ SafeHtmlUtils.htmlEscape(String.valueOf(responseMessage)) +"<br>" + "Data: " + SafeHtmlUtils.htmlEscape(String.valueOf(response));
		// A 200 reply also shows the method's declared return type.
		if(responseCode == 200){
		    responseText += " (type: "+ this.method.getMethodReturn().getType() +")";
		}
		responseLabel.setHTML(responseText);
		
	}


}
