package art.library.gui.flat;

/**
 * Short pop-up notice of the flat look. This part of the client only creates it; the members that
 * show a notice belong to the larger client, and creating it needs no display.
 */
public class FlatToast {
}
