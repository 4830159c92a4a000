package art.client.GUI.components.devices.window.barrier;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.text.JTextComponent;

import art.library.gui.flat.FlatTableInput;

/**
 * Reads and types into the label/value rows of the tables inside a panel, as a user sees them.
 */
public class Tables {

    /**
     * @return the table holding a row with that label, or null
     */
    public static FlatTableInput table(Container root, String label) {
        for (Component component : root.getComponents()) {
            if (component instanceof FlatTableInput && row((FlatTableInput) component, label) >= 0) {
                return (FlatTableInput) component;
            }
            if (component instanceof Container) {
                FlatTableInput table = table((Container) component, label);
                if (table != null) {
                    return table;
                }
            }
        }
        return null;
    }

    public static int row(FlatTableInput table, String label) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (label.equals(table.getValueAt(row, 0))) {
                return row;
            }
        }
        return -1;
    }

    public static Object value(Container root, String label) {
        FlatTableInput table = table(root, label);
        return table.getValueAt(row(table, label), 1);
    }

    /**
     * Starts an edit of the row's value and types the text, leaving the edit open.
     */
    public static void type(Container root, String label, String text) {
        FlatTableInput table = table(root, label);
        assertTrue(table.editCellAt(row(table, label), 1));
        ((JTextComponent) table.getEditorComponent()).setText(text);
    }
}
