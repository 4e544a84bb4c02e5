/*
 * Shows a list of REST API methods in a cell table inside a vertical panel, and turns a click on
 * any row into a MethodDetailRequestEvent for that method on the shared event bus. The constructor
 * builds the panel and table, then adds the columns and the preview handler, then loads the list
 * through open. open and showData then push the whole list as a single page. Rows are keyed by
 * method name through KEY_PROVIDER, and the multi-selection model uses that key when
 * getSelectedRows checks each stored method. Click handlers added through addClickHandler go to a
 * handler manager created on first use, which is separate from the event bus.
 */
package com.peldabex.restify.client.ui;

import com.peldabex.restify.client.event.MethodDetailRequestEvent;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiExplorer.Method;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.view.client.CellPreviewEvent;
import com.google.gwt.view.client.ListDataProvider;
import com.google.gwt.view.client.MultiSelectionModel;
import com.google.gwt.view.client.ProvidesKey;

import java.util.ArrayList;
import java.util.List;

public class RestApiExplorerMethodsView extends Composite implements HasClickHandlers {

    /**
     * The template
     */
    interface Template extends SafeHtmlTemplates {

        @SafeHtmlTemplates.Template("<img border ='0' src='{0}'>")
        SafeHtml image(String url);

        @SafeHtmlTemplates.Template("<div>{0}</div>")
        SafeHtml input(String content);

    }

    /**
     * Lets addColumn take the cell-value extraction as a callback, so each column can pick its own
     * value from the same row object.
     */
    public interface GetValue<T, C> { C getValue(T object); }

    /**
     * Holds the list passed to open, while showData writes the rows to the table directly.
     */
    protected ListDataProvider<Method> dataProvider = new ListDataProvider<Method>();

    /**
     * Keys rows by method name, so two Method objects with the same name count as one row for the
     * selection model; a null item yields a null key.
     */
    public static final ProvidesKey<RestApiExplorer.Method> KEY_PROVIDER = new ProvidesKey<RestApiExplorer.Method>() {
        @Override
        public Object getKey(RestApiExplorer.Method item) {
            return item == null ? null : item.getName();
        }
    };

    private MultiSelectionModel<RestApiExplorer.Method> selectionModel;

    private Panel outer;

    private CellTable<Method> cellTable;

    /**
     * The list now shown. It is replaced by open and read by showData and getSelectedRows, so it
     * must not be null once those run.
     */
    private List<Method> documents;

    /**
     * Stays null until ensuresHandlers creates it on the first addClickHandler call.
     */
    HandlerManager handleManager;

    private int stepIndex;

    private EventBus eventBus;

    /**
     * initWidget hands outer to Composite before anything else. create must run before open so the
     * columns and click handler exist when rows are set.
     */
    public RestApiExplorerMethodsView(List<RestApiExplorer.Method> documents, EventBus eventBus) {
        this.outer = new VerticalPanel();
        this.cellTable = new CellTable<Method>();
        initWidget(this.outer);
        this.documents = documents;
        this.eventBus = eventBus;
        this.create();
        this.open(documents);
    }

    protected void showData() {
        cellTable.setVisible(true);
        // Declares the exact row count and makes the page exactly that large so every row fits on
        // one page; for example, 12 methods give a row count of 12 and a page size of 12, and rows
        // 0 to 11 are drawn from index 0.
        cellTable.setRowCount(documents.size(), true);
        cellTable.setPageSize(documents.size());
        cellTable.setRowData(0, documents);
    }

    /**
     * Stores the passed list reference itself and redraws, so later changes to that list show only
     * after another open or showData call.
     */
    public void open(List<RestApiExplorer.Method> documents) {
        dataProvider.setList(documents);
        this.documents = documents;

        showData();
    }

    private void create() {
        cellTable.setWidth("1000px", false);
        outer.add(cellTable);
        createDocumentsTable();
    }

    /**
     * Columns appear in the order they are added, so Method Name comes before Description.
     */
    private void createDocumentsTable() {
        selectionModel = new MultiSelectionModel<RestApiExplorer.Method>(KEY_PROVIDER);
        addDocumentColumn();
        addDescriptionColumn();
        cellTable.addCellPreviewHandler(new CellPreviewEvent.Handler<Method>() {
            @Override
            public void onCellPreview(CellPreviewEvent<Method> event) {
                // Preview events fire for every browser event on a cell, such as mouse moves and
                // key presses, so only clicks pass; event.getValue() is the Method of the clicked
                // row.
                if ("click".equals(event.getNativeEvent().getType())) {
                    MethodDetailRequestEvent methodDetailRequestEvent = new MethodDetailRequestEvent(event.getValue());
                    eventBus.fireEvent(methodDetailRequestEvent);
                }
            }
        });
    }

    /**
     * Wraps the getter in an anonymous Column and appends it to the table under the given header
     * text, returning it so the caller can set its width.
     */
    protected <C> Column<Method, C> addColumn(String text, Cell<C> cell, final GetValue<Method, C> getter, String property) {
        final Column<Method, C> column = new Column<Method, C>(cell) {
            @Override
            public C getValue(Method object) {
                return getter.getValue(object);
            }
        };
        cellTable.addColumn(column, text);
        return column;
    }

    protected void addDescriptionColumn() {
        // The column value is the whole Method object, which the cell renders.
        final Column<Method, Method> descriptionCol = addColumn("Description", new DescriptionCell(), new GetValue<Method, Method>() {
            @Override
            public Method getValue(Method object) {
                return object;
            }
        }, (String) "name");

        cellTable.setColumnWidth(descriptionCol, "200px");
    }

    protected void addDocumentColumn() {
        final Column<Method, Method> documentCol = addColumn("Method Name", new DocumentCell(), new GetValue<Method, Method>() {
            @Override
            public Method getValue(Method object) {
                return object;
            }
        }, (String) "name");

        cellTable.setColumnWidth(documentCol, "200px");
    }

    private class DescriptionCell extends AbstractCell<Method> {
        private DescriptionCell() {
        }

        @Override
        public void render(Cell.Context context, RestApiExplorer.Method value, SafeHtmlBuilder sb) {
        }
    }

    private class DocumentCell extends AbstractCell<Method> {

        private DocumentCell() {}

        @Override
        public void render(Cell.Context context, RestApiExplorer.Method value, SafeHtmlBuilder sb) {
            // A null row renders nothing; fromString escapes the name so any markup in it shows as
            // plain text.
            if (value != null) {
                sb.append(SafeHtmlUtils.fromString(getDocumentsDisplay(value)));
            }
        }
    }

    /**
     * Returns the text shown for a method in the table.
     *
     * @return the method name
     */
    public String getDocumentsDisplay(Method method) {
        String methodName = method.getName();
        return methodName;
    }


    /**
     * Builds an anchor whose href does nothing and whose onclick runs the first argument, with the
     * second argument shown in bold as the label.
     */
    private static String createActionLink(String docViewerPdfUrl, String labelOrImgUrl) {
        String s = "<a href='javascript: void(0);' onclick=\"" + docViewerPdfUrl + "\"><strong>" + labelOrImgUrl + "</strong></a>";

        return s;
    }

    /**
     * Wraps url in a javascript: window.open call string; for example "a.html" gives
     * javascript:window.open('a.html',height=200,width=200).
     */
    public static String getJavascriptWrappedPdfLink(String url) {
        return "javascript:window.open('" + url + "',height=200,width=200)";
    }

    /**
     * For example "a.html" gives javascript:window.open('a.html').
     */
    public static String getJavascriptWrappedLink(String url) {
        return "javascript:window.open('" + url + "')";
    }

    public List<Method> getDocuments() {
        return documents;
    }

    /**
     * Replaces the field only; the table is redrawn only by a later showData or open.
     */
    public void setDocuments(ArrayList<RestApiExplorer.Method> documents) {
        this.documents = documents;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    void ensuresHandlers() {
        if (handleManager == null) {
            handleManager = new HandlerManager(this);
        }
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        ensuresHandlers();
        // The handler is registered on this view's own manager, not on the table's DOM events.
        return handleManager.addHandler(ClickEvent.getType(), handler);
    }

    /**
     * Walks documents in order and keeps the methods the selection model reports as selected,
     * matching by name key; returns a new list, which is empty when nothing matches.
     */
    public List<RestApiExplorer.Method> getSelectedRows() {
        List<RestApiExplorer.Method> docList = new ArrayList<RestApiExplorer.Method>();
        for (Method document : documents) {
            if (selectionModel.isSelected(document))
                docList.add(document);

        }

        return docList;

    }
}
