/*
 * Supplies default option values for SQL semantic checking and code generation as a
 * ListResourceBundle: warning flags, URL prefix and default URL, checker and driver class names,
 * parse mode and bind-by-identifier. The codegen key holds a configuration name, and
 * codegen@<name> keys map names to factory classes. Three values are computed by the static
 * helpers while contents initializes, and each helper returns fixed fallback text when its source
 * fails.
 */
package sqlj.mesg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ListResourceBundle;

import oracle.sqlj.checker.JdbcVersion;

public class SemanticDefaults_oracle extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
    {"warn"                       ,"all,noverbose,noportable"},
    {"default-url-prefix"         ,"jdbc:oracle:thin:@"},

    {"online",      "oracle.sqlj.checker.OracleChecker"},
    {"offline",     "oracle.sqlj.checker.OracleChecker"},
    {"parse"     , "both"},
    {"driver"       ,  "oracle.jdbc.driver.OracleDriver"    },
    {"url"          ,  "jdbc:oracle:oci8:@"                 },
    /*
     * Name of the default codegen configuration
     */
    {"codegen" , "oracle"},
    {"codegen@oracle"          , "oracle.sqlj.codegen.CodeGenFactory"                       },
    {"codegen@oraclejdbc"      , "oracle.sqlj.codegen.OracleJDBCCodeGenFactory"             },
    {"codegen@jdbc"            , "oracle.sqlj.codegen.JDBCCodeGenFactory"              },

    {"db-version" , "9.2.4.0.0"},
    {"banner",  "Oracle SQLJ 10g [9.2.4.0] for Oracle Application Server 10g [9.0.4.0]\n"+
    "Copyright " + getCopyright() + " 1997, 2004, Example Software Corporation. All Rights Reserved."},

    // JDBC driver version number, e.g. 9.0.0.1
    {  "jdbc-version", getJdbcVersion() },
    // Recommended runtime library
    {"expected-runtime-version", getRecommendedRuntimeZip()},

    {"bind-by-identifier", "false"},
  };


  /**
   * Cached by getCopyright. It is declared after contents, so this null initializer runs after
   * contents has already called getCopyright and clears the cache; the banner keeps the string it
   * was built with.
   */
  private static String m_copyright = null;

  // Copyright sign in the default encoding, "(c)" if it cannot be written
  private static String getCopyright() {
    if(m_copyright == null) {
      // Preset to ? so that an IOException, which skips the assignment below, still ends in the
      // (c) branch.
      m_copyright = "?";
      try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream(3);
      OutputStreamWriter out = new OutputStreamWriter(bos);
          out.write(169);
      out.flush();
      out.close();
      m_copyright = bos.toString();
      bos.close();
      } catch (IOException ioexc) {}
      if(m_copyright.equals("?"))
        m_copyright = "(c)";
    }
    return m_copyright;
  }

  private static String getJdbcVersion(){
    String jdbcVersion = "unable to determine JDBC driver version";
    try {
      // Catching Throwable also covers errors such as NoClassDefFoundError. This runs inside the
      // static initialization of contents, so anything escaping would stop the class from loading.
      jdbcVersion = JdbcVersion.to_string();
    } catch (Throwable t) {}

    return jdbcVersion;
  }

  private static String getRecommendedRuntimeZip(){
    String zip = "unable to determine suggested runtime library";
    try {
      zip = JdbcVersion.getRecommendedRuntimeZip();
    } catch (Throwable t) {
    }

    return zip;
  }
}
