package art.client.models;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Shared client helpers.
 */
public class Shared {

  /**
   * Texto traducido de la clave para el idioma por defecto. Las claves son los textos en ingles,
   * asi que sin paquete de mensajes, o sin entrada para la clave, se devuelve la propia clave.
   * @param key texto en ingles
   * @return texto traducido
   */
  public static String getMessage(String key) {
    try {
      return ResourceBundle.getBundle("art.client.models.messages").getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }
}
