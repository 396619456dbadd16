package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.jpub.mesg.AbstractMessages;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Collections, REF and opaque types through Doit, on a stand-in database loaded with collections.sql. */
class CollectionTest
{
  @TempDir static Path tmp;
  StringBuilder messages = new StringBuilder();
  AbstractMessages handler = new AbstractMessages() {
    public void printError(String s) { messages.append(s).append('\n'); }
    public void handleException(Exception e) { messages.append(e.getMessage()).append('\n'); }
  };

  @BeforeAll
  static void load() throws Exception
  {
    System.setProperty("jpub.db", tmp.resolve("db").toString());
    oracle.jdbc.Load.main(new String[] { "sys",
      Paths.get(CollectionTest.class.getResource("collections.sql").toURI()).toString() });
  }

  @AfterAll
  static void unset() { System.clearProperty("jpub.db"); }

  /** Runs Doit as SCOTT with the options, writing package p to the folder dir. */
  void run(String dir, String... options)
  {
    String[] args = new String[options.length + 5];
    args[0] = "-user=scott/tiger";
    args[1] = "-url=jdbc:oracle:thin:@localhost:1521:X";
    args[2] = "-compatible=CustomDatum";
    args[3] = "-package=p";
    args[4] = "-dir=" + tmp.resolve(dir);
    System.arraycopy(options, 0, args, 5, options.length);
    messages.setLength(0);
    Doit.main(args, handler);
  }

  String read(String file) throws Exception
  {
    return new String(Files.readAllBytes(tmp.resolve(file)));
  }

  @Test
  void collectionsBecomeArrayClasses() throws Exception
  {
    run("a", "-types=NUM_LIST,PART_TABLE");
    String nums = read("a/p/NumList.java");
    assertTrue(nums.contains("_SQL_TYPECODE = OracleTypes.ARRAY"), nums);
    assertTrue(nums.contains("new MutableArray(a, 2, (oracle.sql.CustomDatumFactory)null)"), nums);
    assertTrue(nums.contains("public java.math.BigDecimal getElement(long index)"), nums);
    String parts = read("a/p/PartTable.java");
    assertTrue(parts.contains("new MutableArray((ARRAY) d, 2002, Part.getFactory())"), parts);
    assertTrue(parts.contains("return (Part[]) _array.getObjectArray(\n      new Part[_array.length()]);"), parts);
    assertTrue(read("a/p/Part.java").contains("public String getTitle()"));
  }

  @Test
  void refAttributeUsesTheRefClass() throws Exception
  {
    run("r", "-types=ORDER_LINE");
    String line = read("r/p/OrderLine.java");
    assertTrue(line.contains("public PartRef getItem()") && line.contains("_factory[0] = PartRef.getFactory();"), line);
    assertTrue(line.contains("public NumList getCounts()") && line.contains("public PartTable getSpares()"), line);
    String ref = read("r/p/PartRef.java");
    assertTrue(ref.contains("_SQL_BASETYPE = \"SCOTT.PART\"") && ref.contains("public Part getValue()"), ref);
  }

  @Test
  void opaqueTypesFollowTheTypeMap() throws Exception
  {
    run("o", "-types=ORDER_LINE", "-addtypemap=SYS.XMLTYPE:oracle.xdb.XMLType");
    String line = read("o/p/OrderLine.java");
    assertTrue(line.contains("public oracle.xdb.XMLType getNote()"), line);
    assertTrue(line.contains("public BlobBox getBox()"), line);
    assertFalse(Files.exists(tmp.resolve("o/p/Xmltype.java")));
    String box = read("o/p/BlobBox.java");
    assertTrue(box.contains("_SQL_TYPECODE = OracleTypes.OPAQUE") && box.contains("OPAQUE _opaque;"), box);
    assertTrue(box.contains("if (o == null) o = new BlobBox();\n    o._opaque = (OPAQUE) d;"), box);
  }

  @Test
  void collectionErrors() throws Exception
  {
    run("e", "-types=ODD_LIST");
    assertTrue(messages.indexOf("J2T-130, ERROR: Array element type <unsupported type: UNKNOWN> is not supported") >= 0,
               messages.toString());
    run("u", "-sql=NUM_LIST:NumBase:NumList");
    assertTrue(messages.indexOf("Request for user subclass NumBase. Collection types may not be overridden") >= 0,
               messages.toString());
  }
}
