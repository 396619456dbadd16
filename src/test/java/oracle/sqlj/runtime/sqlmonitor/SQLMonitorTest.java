/*
 * Checks that the SQL monitor, once given an application name and a component list, writes a
 * property file named after the application and derives path prefixes and instrumentation checks
 * from those settings.
 */
package oracle.sqlj.runtime.sqlmonitor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

class SQLMonitorTest
{
  @Test
  void writesMonitorPropertyFileAndPrefixes() throws Exception
  {
    SQLMonitor.setInstrumentApp("target.MonApp");
    SQLMonitor.setInstrumentComps("db,web");
    // The assertions below show that this second list has no effect: the components stay db and
    // web, and "ignored" is not instrumented.
    SQLMonitor.setInstrumentComps("ignored");
    SQLMonitor.dumpMonitorPropFile();

    List<String> lines = Files.readAllLines(Path.of("target", "MonApp.properties"));
    assertTrue(lines.contains("sqlmonitor.components=db,web"), lines.toString());
    assertTrue(lines.contains("sqlmonitor.monitorcomp=db,web"), lines.toString());
    assertTrue(lines.contains("sqlmonitor.dumpfile=target/MonApp.mtr"), lines.toString());

    // The prefix joins /SQLJ, the application name and the component name, with each dot turned
    // into a slash; an empty component adds nothing.
    assertEquals("/SQLJ/target/MonApp/db/query", SQLMonitor.getPrefix("db.query"));
    assertEquals("/SQLJ/target/MonApp", SQLMonitor.getPrefix(""));
    assertTrue(SQLMonitor.isInstrumented("web"));
    assertFalse(SQLMonitor.isInstrumented("ignored"));
  }
}
