/*
 * Loads collections.sql once, then runs the generator in each test with its own output directory
 * and a -package=p option, and checks the text of the classes it writes. The checks cover
 * collection types becoming array classes, REF attributes using their ref class, opaque types
 * mapped by the type map or generated as classes, a user subclass of an opaque type, and the error
 * messages for collections that cannot be mapped.
 */
package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Collections, REF and opaque types through Doit, on a stand-in database loaded with collections.sql. */
class CollectionTest extends StandInTest
{
  /**
   * Runs once for the class, so every test sees the same loaded types.
   */
  @BeforeAll
  static void load() throws Exception { load("collections.sql"); }

  /** Runs writing package p. */
  @Override
  String[] args(String dir, String... options) { return super.args(dir, join(new String[] { "-package=p" }, options)); }

  @Test
  void collectionsBecomeArrayClasses() throws Exception
  {
    // Because of the -package=p option, the files land under a/p.
    run("a", "-types=NUM_LIST,PART_TABLE");
    String nums = read("a/p/NumList.java");
    assertTrue(nums.contains("_SQL_TYPECODE = OracleTypes.ARRAY"), nums);
    assertTrue(nums.contains("new MutableArray(a, 2, (oracle.sql.CustomDatumFactory)null)"), nums);
    assertTrue(nums.contains("public java.math.BigDecimal getElement(long index)"), nums);
    String parts = read("a/p/PartTable.java");
    assertTrue(parts.contains("new MutableArray((ARRAY) d, 2002, Part.getFactory())"), parts);
    // Matches exact text, including the line break and indentation, so any change to the generated
    // layout fails this test.
    assertTrue(parts.contains("return (Part[]) _array.getObjectArray(\n      new Part[_array.length()]);"), parts);
    assertTrue(read("a/p/Part.java").contains("public String getTitle()"));
  }

  @Test
  void refAttributeUsesTheRefClass() throws Exception
  {
    run("r", "-types=ORDER_LINE");
    String line = read("r/p/OrderLine.java");
    // The REF attribute is typed by PartRef, and its factory fills slot 0.
    assertTrue(line.contains("public PartRef getItem()") && line.contains("_factory[0] = PartRef.getFactory();"), line);
    assertTrue(line.contains("public NumList getCounts()") && line.contains("public PartTable getSpares()"), line);
    String ref = read("r/p/PartRef.java");
    assertTrue(ref.contains("_SQL_BASETYPE = \"SCOTT.PART\"") && ref.contains("public Part getValue()"), ref);
  }

  @Test
  void opaqueTypesFollowTheTypeMap() throws Exception
  {
    // SYS.XMLTYPE is mapped to an existing class, so no class is generated for it, as the check on
    // Xmltype.java confirms.
    run("o", "-types=ORDER_LINE", "-addtypemap=SYS.XMLTYPE:oracle.xdb.XMLType");
    String line = read("o/p/OrderLine.java");
    assertTrue(line.contains("public oracle.xdb.XMLType getNote()"), line);
    assertTrue(line.contains("public BlobBox getBox()"), line);
    assertFalse(Files.exists(tmp.resolve("o/p/Xmltype.java")));
    String box = read("o/p/BlobBox.java");
    assertTrue(box.contains("_SQL_TYPECODE = OracleTypes.OPAQUE") && box.contains("OPAQUE _opaque;"), box);
    assertTrue(box.contains("if (o == null) o = new BlobBox();\n    o._opaque = (OPAQUE) d;"), box);
  }

  /** The user subclass of an opaque type, here in another package, fills its instances through the base's create. */
  @Test
  void opaqueUserSubclassUsesTheBaseCreate() throws Exception
  {
    // This names BoxBase and q.Box for BLOB_BOX, and the subclass is written to the q directory.
    run("s", "-sql=BLOB_BOX:BoxBase:q.Box");
    String box = read("s/q/Box.java");
    assertTrue(box.contains("create(Datum d, int sqlType) throws SQLException\n   { return create(new Box(), d, sqlType); }"), box);
  }

  @Test
  void collectionErrors() throws Exception
  {
    // The two runs share one test, and each assertMessage checks the message of the run just
    // before it.
    run("e", "-types=ODD_LIST");
    assertMessage("J2T-130, ERROR: Array element type <unsupported type: UNKNOWN> is not supported");
    run("u", "-sql=NUM_LIST:NumBase:NumList");
    assertMessage("Request for user subclass NumBase. Collection types may not be overridden");
  }
}
