package art.library.gui.flat;

import java.awt.Component;
import java.awt.Font;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Table of two columns, a label and its value, with title rows between them. Rows are found by
 * their label. A row bound with setField writes each value typed into it to a public field of a
 * model object, parsed to the field's type; text that does not parse, or a number outside the
 * limits of a numeric row, is refused and the model keeps its value.
 */
public class FlatTableInput extends JTable {

  private static class Row {
    boolean title = false;
    boolean numeric = false;
    double min;
    double max;
    String units = null;
    int decimals;
    Object object = null;
    Field field = null;
  }

  private final List<Row> rows = new ArrayList<>();
  private boolean editable = true;
  private FlatScrollPane scrollPane = null;

  /**
   * @param labelWidth ancho de la columna de etiquetas
   */
  public FlatTableInput(int labelWidth) {
    super(new DefaultTableModel(0, 2));
    setTableHeader(null);
    getColumnModel().getColumn(0).setPreferredWidth(labelWidth);
    getColumnModel().getColumn(0).setMaxWidth(labelWidth);
  }

  public void addTitle(String title, int height) {
    addRow(title, height).title = true;
  }

  public void addTextField(String label, int height) {
    addRow(label, height);
  }

  /**
   * Fila que solo admite numeros; los limites se aplican cuando min es menor que max.
   */
  public void addNumericTextField(String label, double min, double max, int height) {
    Row row = addRow(label, height);
    row.numeric = true;
    row.min = min;
    row.max = max;
  }

  /**
   * Shows the value of the row with the given decimals, followed by its units. The units share the
   * value's cell, so width, the room of a units column, takes no effect in this table.
   */
  public void setMeasurementUnits(String label, String units, int width, int decimals) {
    int index = indexOf(label);
    if (index >= 0) {
      rows.get(index).units = units;
      rows.get(index).decimals = decimals;
    }
  }

  /**
   * Shows a value without writing it to the bound field.
   */
  public void setValue(String label, Object value) {
    int index = indexOf(label);
    if (index >= 0) {
      getModel().setValueAt(value, index, 1);
    }
  }

  /**
   * Binds the row to the public field fieldName of object; a field that does not exist leaves the
   * row unbound.
   */
  public void setField(String label, Object object, String fieldName) {
    int index = indexOf(label);
    if (index >= 0) {
      Row row = rows.get(index);
      try {
        row.field = object.getClass().getField(fieldName);
        row.object = object;
      } catch (NoSuchFieldException e) {
        row.field = null;
      }
    }
  }

  /**
   * Al desactivar la edicion, la celda que se este editando se confirma con lo escrito.
   */
  public void setEditable(boolean editable) {
    if (!editable && isEditing()) {
      getCellEditor().stopCellEditing();
    }
    this.editable = editable;
  }

  public boolean isEditable() {
    return editable;
  }

  public FlatScrollPane getScrollPane() {
    if (scrollPane == null) {
      scrollPane = new FlatScrollPane(this);
    }
    return scrollPane;
  }

  /**
   * @return la suma de las alturas de las filas
   */
  public int getDimensionHeight() {
    int height = 0;
    for (int i = 0; i < getRowCount(); i++) {
      height += getRowHeight(i);
    }
    return height;
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return editable && column == 1 && !rows.get(row).title;
  }

  /**
   * Called with what the user typed when an edit ends.
   */
  @Override
  public void setValueAt(Object value, int index, int column) {
    Row row = rows.get(index);
    try {
      String text = String.valueOf(value).trim();
      if (row.numeric) {
        double number = Double.parseDouble(text);
        if (row.min < row.max && (number < row.min || number > row.max)) {
          return;
        }
      }
      if (row.field != null) {
        row.field.set(row.object, parse(text, row.field.getType()));
        value = row.field.get(row.object);
      }
      super.setValueAt(value, index, column);
    } catch (Exception e) {
      // Texto que no se puede convertir: la celda y el modelo conservan su valor
    }
  }

  @Override
  public Component prepareRenderer(TableCellRenderer renderer, int index, int column) {
    Component component = super.prepareRenderer(renderer, index, column);
    Row row = rows.get(index);
    if (row.title) {
      component.setFont(component.getFont().deriveFont(Font.BOLD));
    }
    Object value = getValueAt(index, column);
    if (column == 1 && row.units != null && value != null && component instanceof JLabel) {
      String text = value instanceof Number ? String.format("%." + row.decimals + "f", ((Number) value).doubleValue()) : value.toString();
      ((JLabel) component).setText(text + " " + row.units);
    }
    return component;
  }

  private Row addRow(String label, int height) {
    Row row = new Row();
    rows.add(row);
    ((DefaultTableModel) getModel()).addRow(new Object[] { label, null });
    setRowHeight(rows.size() - 1, height);
    return row;
  }

  private int indexOf(String label) {
    for (int i = 0; i < rows.size(); i++) {
      if (!rows.get(i).title && label.equals(getModel().getValueAt(i, 0))) {
        return i;
      }
    }
    return -1;
  }

  private static Object parse(String text, Class<?> type) throws Exception {
    if (type == String.class) {
      return text;
    }
    Class<?> boxed = MethodType.methodType(type).wrap().returnType();
    return boxed.getMethod("valueOf", String.class).invoke(null, text);
  }
}
