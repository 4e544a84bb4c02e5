/*
 * Shows a list of REST API names in a cell table, and turns a click on a row into a
 * MethodListRequestEvent carrying that name on the shared event bus. Construction builds the panel
 * and table, disables keyboard selection, adds two columns, and registers the click preview
 * handler. It then loads the names through open, which stores the list and draws all rows as one
 * page. Each name serves as its own selection key. Click handlers go to a handler manager created
 * on first use, which is separate from the event bus.
 */
package com.peldabex.restify.client.ui;

import com.peldabex.restify.client.event.MethodListRequestEvent;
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
import com.google.gwt.user.cellview.client.HasKeyboardSelectionPolicy;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.view.client.CellPreviewEvent;
import com.google.gwt.view.client.ListDataProvider;
import com.google.gwt.view.client.MultiSelectionModel;
import com.google.gwt.view.client.ProvidesKey;

import java.util.ArrayList;
import java.util.List;

public class RestApiExplorerNamesView extends Composite implements HasClickHandlers {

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
     * Lets addColumn take the cell-value extraction as a callback, so each column decides what it
     * takes from the row string.
     */
    public interface GetValue<T, C> { C getValue(T object); }

    protected ListDataProvider<String> dataProvider = new ListDataProvider<String>();

    public static final ProvidesKey<String> KEY_PROVIDER = new ProvidesKey<String>() {
        @Override
        public Object getKey(String item) {
            // The name itself is the key, so equal strings count as the same row; null stays null.
            return item == null ? null : item;
        }
    };

    private MultiSelectionModel<String> selectionModel;

    private Panel outer;

    private CellTable<String> cellTable;

    /**
     * The names now shown. They are replaced by open and read by showData, so the list must not be
     * null when it is drawn.
     */
    private List<String> restApiNames;

    HandlerManager handleManager;

    private int stepIndex;

    private EventBus eventBus;

    /**
     * The widget is initialized first. create runs before open so the columns and click handler
     * exist when rows are set.
     */
    public RestApiExplorerNamesView(List<String> restApiNames, EventBus eventBus) {
        this.outer = new VerticalPanel();
        this.cellTable = new CellTable<String>();
        initWidget(this.outer);
        this.restApiNames = restApiNames;
        this.eventBus = eventBus;
        this.create();
        this.open(restApiNames);
    }

    protected void showData() {
        cellTable.setVisible(true);
        // Exact row count plus an equal page size puts every name on one page; for example, 5
        // names give a row count of 5 and a page size of 5, and rows 0 to 4 are drawn.
        cellTable.setRowCount(restApiNames.size(), true);
        cellTable.setPageSize(restApiNames.size());
        cellTable.setRowData(0, restApiNames);
    }

    /**
     * Keeps the passed list reference and redraws, so later edits to that list appear only after
     * another open or showData call.
     */
    public void open(List<String> restApiNames) {
        dataProvider.setList(restApiNames);
        this.restApiNames = restApiNames;

        showData();
    }

    private void create() {
        cellTable.setWidth("1000px", false);
        outer.add(cellTable);
        createDocumentsTable();
    }

    private void createDocumentsTable() {
        // With keyboard selection disabled, the table tracks no keyboard-selected row and ignores
        // arrow-key navigation.
        cellTable.setKeyboardSelectionPolicy(HasKeyboardSelectionPolicy.KeyboardSelectionPolicy.DISABLED);
        selectionModel = new MultiSelectionModel<String>(KEY_PROVIDER);

        addDocumentColumn();
        addDescriptionColumn();
        cellTable.addCellPreviewHandler(new CellPreviewEvent.Handler<String>() {
            @Override
            public void onCellPreview(CellPreviewEvent<String> event) {
                // Preview events arrive for every browser event on a cell, so only clicks fire a
                // request; event.getValue() is the API name of the clicked row.
                if ("click".equals(event.getNativeEvent().getType())) {
                    MethodListRequestEvent methodListRequestEvent = new MethodListRequestEvent(event.getValue());
                    eventBus.fireEvent(methodListRequestEvent);
                }
            }
        });
    }

    /**
     * Wraps the callback in an anonymous Column and appends it under the header text, returning it
     * so the caller can set its width.
     */
    protected <C> Column<String, C> addColumn(String text, Cell<C> cell, final GetValue<String, C> getValue, String property) {
        final Column<String, C> column = new Column<String, C>(cell) {
            @Override
            public C getValue(String object) {
                return getValue.getValue(object);
            }
        };
        cellTable.addColumn(column, text);
        return column;
    }

    protected void addDescriptionColumn() {
        // Both getter and cell pass the name through unchanged, so this column shows the API name
        // again.
        final Column<String, String> descriptionCol = addColumn("Description", new DocumentCell(), new GetValue<String, String>() {
            @Override
            public String getValue(String object) {
                return object;
            }
        }, (String) "name");

        cellTable.setColumnWidth(descriptionCol, "200px");
    }

    protected void addDocumentColumn() {
        final Column<String, String> documentCol = addColumn("API Name", new DocumentCell(), new GetValue<String, String>() {
            @Override
            public String getValue(String object) {
                return object;
            }
        }, (String) "name");

        cellTable.setColumnWidth(documentCol, "200px");
    }

    private class DescriptionCell extends AbstractCell<String> {
        private DescriptionCell() {
        }

        @Override
        public void render(Cell.Context context, String value, SafeHtmlBuilder sb) {
            // Null renders nothing; fromString escapes the string so any markup shows as text.
            if (value != null) {
                sb.append(SafeHtmlUtils.fromString(value));
            }
        }

    }

    private class DocumentCell extends AbstractCell<String> {

        private DocumentCell() {}

        @Override
        public void render(Cell.Context context, String value, SafeHtmlBuilder sb) {
            if (value != null) {
                // Null rows stay empty; the display text is escaped before it is appended.
                sb.append(SafeHtmlUtils.fromString(getDocumentsDisplay(value)));
            }
        }

    }

    /**
     * Returns the text shown for an API name in the table.
     *
     * @return the API name
     */
    public String getDocumentsDisplay(String apiName) {
        return apiName;
    }


    /**
     * Builds an anchor whose href does nothing and whose onclick runs the first argument, with the
     * second argument shown in bold.
     */
    private static String createActionLink(String docViewerPdfUrl, String labelOrImgUrl) {
        String s = "<a href='javascript: void(0);' onclick=\"" + docViewerPdfUrl + "\"><strong>" + labelOrImgUrl + "</strong></a>";

        return s;
    }

    /**
     * For example "a.html" gives javascript:window.open('a.html',height=200,width=200).
     */
    public static String getJavascriptWrappedPdfLink(String url) {
        return "javascript:window.open('" + url + "',height=200,width=200)";
    }

    public static String getJavascriptWrappedLink(String url) {
        return "javascript:window.open('" + url + "')";
    }

    public List<String> getRestApiNames() {
        return restApiNames;
    }

    /**
     * Replaces the field only; the table is not redrawn until showData or open runs.
     */
    public void setRestApiNames(ArrayList<String> restApiNames) {
        this.restApiNames = restApiNames;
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
        // Registers on this view's own handler manager, created on first use by ensuresHandlers.
        return handleManager.addHandler(ClickEvent.getType(), handler);
    }

    public List<String> getSelectedRows() {
        List<String> docList = new ArrayList<String>();

        return docList;

    }

}
