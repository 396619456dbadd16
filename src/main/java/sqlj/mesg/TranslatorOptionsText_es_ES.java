/*
 * Supplies Spanish (Spain) text for the translator's option help as a two-column table that pairs
 * each lookup key with the string shown for it. java.util.ResourceBundle finds this class by the
 * _es_ES suffix on its name when the bundle is requested for the es_ES locale. Keys not in this
 * table are sought in the parent bundle, if one is set. Keys are an option name plus ".range" for
 * the text describing accepted values, or plus ".description" for its explanation, with "cause"
 * and "action" as standalone labels. All data reaches callers through getContents, which
 * ListResourceBundle reads once to build its lookup table.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
TranslatorOptionsText_es_ES es un ListResourceBundle donde las claves son los
nombres de los mensajes y los valores son las cadenas en formato UNICODE.
*/
public class TranslatorOptionsText_es_ES extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first key lookup and copies every row into its own hash
   * table; later getString calls read that table and not this array. It returns the static array
   * itself, not a copy, so a caller that changes the returned rows changes what later calls of
   * this method return. A null key or null value in any row makes that table build throw
   * NullPointerException.
   */
  public Object[][] getContents() { return contents; }

  static final Object[][] contents =
  {
  {"cause",  "Causa:"},
  {"action", "Acci\u00f3n:"},
  {"help.description",                     "mostrar la sinopsis de ayuda"},
  {"version.description",                  "mostrar la versi\u00f3n interna"},
  {"props.range",                       "nombre de archivo"},
  {"props.description",
     "nombre de un archivo de propiedades del que cargar opciones"},
  {"compile.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"compile.description",
     "Activar o desactivar la compilaci\u00f3n de los archivos Java generados"},
  {"profile.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"profile.description",
     "Activar o desactivar personalizaci\u00f3n de perfil"},
  {"status.range",                     "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"status.description",
     "Activar o desactivar el estado mostrado inmediato de procesamiento SQLJ"},
  {"log.range",                        "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"log.description",
     "Indicador que permite al usuario transferir el logs del compilador java para la asignaci\u00f3n de n\u00fameros de l\u00ednea"},
  {"v.range",                        "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"v.description",
     "Informaci\u00f3n de asignaci\u00f3n de l\u00ednea verbose de solicitud"},
  {"linemap.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"linemap.description",
     "Activar o desactivar la instrumentaci\u00f3n de los archivos de clase con n\u00fameros de l\u00ednea de los archivos de origen sqlj."},
  {"jdblinemap.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"jdblinemap.description",
     "Funcionalidad similar a -linemap, excepto en que se utiliza un nombre de archivo Java y que el archivo .sqlj se copia en el archivo .java. Esto permite utilizar JDB en las clases instrumentadas."},
  {"checksource.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"checksource.description",
     "Activar o desactivar la comprobaci\u00f3n de archivos de origen (.sqlj y .java) al resolver tipos."},
  {"checkfilename.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"checkfilename.description",
     "Activar o desactivar la verificaci\u00f3n de que el nombre de archivo de origen de una clase p\u00fablica corresponde al nombre de la clase Java."},
  {"codegen.range",                     "ISO, Oracle o un nombre de clase Java"},
  {"codegen.description",
     "Designaci\u00f3n de un generador de c\u00f3digo. El nombre ansi es sin\u00f3nimo de ISO. Tambi\u00e9n puede ser el nombre de una clase Java que implementa sqlj.framework.codegen.CodeGeneratorFactory. Se utiliza para generar archivos .java y .ser a partir del c\u00f3digo .sqlj."},
  {"parse.range",                     "s\u00f3lo en l\u00ednea, s\u00f3lo fuera de l\u00ednea, ambos, ninguno o nombre de clase Java"},
  {"parse.description",
     "Designaci\u00f3n del mecanismo de an\u00e1lisis SQL. El nombre de clase Java puede ser el nombre de una clase Java que implemente sqlj.framework.checker.SimpleChecker y que tenga un constructor sin argumentos. Se utiliza para analizar sentencias SQL embebidas en programas SQLJ."},
  {"bind-by-identifier.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"bind-by-identifier.description",
     "Cuando esta opci\u00f3n est\u00e1 definida en true, aparecen varias incidencias de la misma variable de host en la sentencia SQL y se consideran como un solo par\u00e1metro. De lo contrario, varias incidencias de la misma variable de host se consideran como par\u00e1metros distintos."},
  {"explain.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"explain.description",
     "Activar o desactivar explicaciones de causa/acci\u00f3n en los mensajes de error."},
  {"ser2class.range",                    "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"ser2class.description",
     "Activar o desactivar la conversi\u00f3n de perfiles serializados en archivos de clase. Esto puede ser necesario para ejecutar los ejecutables SQLJ en algunos exploradores."},
  {"encoding.range",                     "codificaciones Java"},
  {"encoding.description",
     "Especifica la codificaci\u00f3n de entrada y salida de los archivos de origen. Si no se especifica esta opci\u00f3n, se utiliza la codificaci\u00f3n de archivos de la propiedad del sistema \"file.encoding\"."},
  {"d.range",                        "directorio"},
  {"d.description",
     "Ra\u00edz de directorio en que se ubican los archivos *.ser generados. Esta opci\u00f3n tambi\u00e9n se transfiere al compilador Java."},
  {"compiler-executable.range",     "nombre de archivo"},
  {"compiler-executable.description",  "Nombre del ejecutable del compilador Java"},
  {"compiler-encoding-flag.range", "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"compiler-encoding-flag.description",  "Especifica si el compilador Java entiende el indicador -encoding"},
  {"compiler-pipe-output-flag.range", "valor booleano (yes,no, true,false, on,off, 1,0)"},
  {"compiler-pipe-output-flag.description",
     "Especifica si el compilador Java reconoce la propiedad del sistema javac.pipe.output"},
  {"compiler-output-file.range",       "nombre de archivo"},
  {"compiler-output-file.description",
     "Nombre del archivo que captura la salida del compilador Java. Si no se especifica, se espera la salida stdout."},
  {"default-customizer.range",       "nombre de clase Java"},
  {"default-customizer.description",
     "Nombre del personalizador de perfil que se va a utilizar por defecto."},
  };
}
