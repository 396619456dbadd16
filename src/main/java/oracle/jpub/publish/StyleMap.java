/*
 * Keeps a global registry of style maps and renders code text from them. Each map binds one or
 * more source type names to templates keyed by names such as IN, OUT, RETURN and HOLDER. Loaded
 * maps pile up in a shared static array through addStyleMaps, and lookups scan it and match the
 * type through isSourceType. They then expand type-name macros (%p, %*, %C, %c, %[, %]) with
 * replaceTypeNameMacros and positional %1 to %3 arguments with substitute. getStyleMap takes the
 * last loaded match, the holder lookups take the first, and getStyleMaps takes every match whose
 * condition holds. Static tables also record named definitions with their dependencies, and the
 * holders and maps used, so generated text can be gathered afterwards; all of this state is
 * static, so maps must be added before any lookup.
 */
package oracle.jpub.publish;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jpub.sqlrefl.JavaName;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

/**
** StyleMap:
** -- holds style map definitions for source types
** -- provides properties consisting of code text templates
**    (IN, OUT, RETURN, HOLDER, ...) with type name macros filled in.
*/
public class StyleMap
{
    /**
     * Key names under which templates are stored in each map's table and read back by getProp;
     * HOLDER also keys the default holder templates.
     */
    public static String IN = "IN";
    public static String OUT = "OUT";
    public static String INOUT = "INOUT";
    public static String RETURN = "RETURN";
    public static String IN_AFTER_CALL = "IN_AFTER_CALL";
    public static String OUT_BEFORE_CALL = "OUT_BEFORE_CALL";
    public static String INOUT_BEFORE_CALL = "INOUT_BEFORE_CALL";
    public static String INOUT_AFTER_CALL = "INOUT_AFTER_CALL";
    public static String IN_ERROR = "IN_ERROR";
    public static String OUT_ERROR = "OUT_ERROR";
    public static String RETURN_ERROR = "RETURN_ERROR";
    public static String STATIC = "STATIC";
    public static String HOLDER = "HOLDER";
    public static String INTO_JDBC_TYPE  = "INTO_JDBC_TYPE";
    public static String OUTOF_JDBC_TYPE = "OUTOF_JDBC_TYPE";

    /**
     * Named code snippets stored by define, keyed by symbol; getDefineMethods concatenates the
     * ones reachable from a set of maps.
     */
    private static Hashtable m_defines = new Hashtable();
    /**
     * For each symbol, the symbols its definition depends on; a symbol gets an entry only when its
     * use list is nonempty.
     */
    private static Hashtable m_defineUses = new Hashtable();
    private static String m_subclassInterface;
    private static String m_subclassException;
    private static String m_importText;
    private static String m_transStaticText;
    /**
     * Every loaded map in load order; null until the first addStyleMaps call, and each static
     * lookup treats null as having no maps.
     */
    private static StyleMap[] m_styleMaps;
    private static boolean m_generateBean = false;
    /**
     * Maps recorded by addUsedStyleMap in call order, duplicates kept; null until the first add.
     */
    private static Vector m_usedStyleMaps;
    /**
     * Holder file name mapped to its rendered HOLDER text; because the key is the file name, two
     * holder types that resolve to the same file name keep only the later text.
     */
    private static Hashtable m_usedHolders;
    /**
     * Fallback template per key, consulted by the private getHolderProp only when no matching map
     * has a template for that key.
     */
    private static Hashtable m_defaultHolderProps;
    private static String m_defaultHolderType;
    private static String m_defaultHolderFileName;

    /**
     * Template text per key, stored with its macros unexpanded; expansion happens on each read for
     * the type being asked about.
     */
    private MyHashtable m_props;
    private boolean m_isSourceTypeInterface;
    /**
     * Names split out by setSourceType; the first entry also serves as the interface name in the
     * interface match of isSourceType.
     */
    private String[] m_sourceTypes;
    private String m_targetType;
    private String m_targetSuffix = "";
    /**
     * Starts true and only turns false when setCondition cannot load a named class; getStyleMaps
     * is the only lookup that filters on it.
     */
    private boolean m_condition = true;
    private String m_holderType;
    private String m_holderFileName;
    /**
     * Symbols registered with addUse, the starting points for getDefineMethods; null until the
     * first addUse.
     */
    private Vector m_uses;

    public StyleMap()
    {
        // The template table is created here, so every map starts with an empty table rather than
        // null.
        m_props = new MyHashtable(this);
    }

    /**
    **  addStyleMaps
    */
    public static void addStyleMaps(StyleMap[] styleMaps)
    {
        // A null array leaves the registry unchanged.
        if (styleMaps == null)
        {
            return;
        }

        if (m_styleMaps == null)
        {
            // The first array is stored as given, without copying, so later writes to the caller's
            // array show up in lookups.
            m_styleMaps = styleMaps;
        }
        else
        {
            // concatenate existing loaded styleMaps with new loaded
            StyleMap[] newStyleMaps = new StyleMap[m_styleMaps.length +
                                                   styleMaps.length];
            // Earlier maps keep the low indexes and new ones follow; getStyleMap scans from the
            // end, so a later load wins there, while the first-match holder lookups still prefer
            // earlier loads.
            for (int i = 0; i < m_styleMaps.length; i++)
            {
                newStyleMaps[i] = m_styleMaps[i];
            }
            for (int i = 0; i < styleMaps.length; i++)
            {
                newStyleMaps[m_styleMaps.length + i] = styleMaps[i];
            }
            m_styleMaps = newStyleMaps;
        }
    }

    /**
    **  addUse
    */
    public void addUse(String use)
    {
        // Duplicates are kept here; they collapse into one key when getDefineMethods builds its
        // hash.
        if (m_uses == null)
        {
            m_uses = new Vector();
        }
        m_uses.addElement(use);
    }

    /**
    **  addUsedHolder
    */
    public static void addUsedHolder(String holderType)
    {
        if (m_usedHolders == null)
        {
            m_usedHolders = new Hashtable();
        }
        // When neither a matching map nor a default yields a file name, the holder is not recorded
        // at all.
        String holderFileName = getHolderFileName(holderType);
        if (holderFileName != null)
        {
            // The text is rendered now, with macros filled in for this type; adding the same type
            // again overwrites the same entry.
            String holderText = getHolderProp(HOLDER, holderType);
            m_usedHolders.put(holderFileName, holderText);
        }
    }

    /**
    **  addUsedStyleMap
    */
    public static void addUsedStyleMap(StyleMap styleMap)
    {
        if (m_usedStyleMaps == null)
        {
            m_usedStyleMaps = new Vector();
        }
        m_usedStyleMaps.addElement(styleMap);
    }

    /**
    **  define
    */
    public static void define(String key, String value, Vector uses)
    {
        // A later define with the same key replaces the text, but its dependency list is stored
        // only when nonempty, so an empty list leaves an earlier one in place; uses must not be
        // null.
        m_defines.put(key, value);
        String[] useArray = new String[uses.size()];

        for (int i=0; i<uses.size(); i++)
        {
            useArray[i] = (String) uses.elementAt(i);
        }
        if (uses.size() > 0)
        {
            m_defineUses.put(key, useArray);
        }
    }

    public static String findProp(String type, String key, String prop1,
                                   String prop2, String prop3)
    {
        // Returns null when no loaded map has a template for key and type; otherwise the last
        // loaded match renders it with the three arguments.
        if (StyleMap.getStyleMap(type, key) ==  null) return null;
        return  StyleMap.getStyleMap(type, key).getProp(type, key, prop1, prop2, prop3);
    }
    /**
    **  getCondition
    */
    public boolean getCondition()
    {
        return m_condition;
    }

    /**
    **  getDefineMethods -- symbols here is only for methods
    */
    public static String getDefineMethods(StyleMap[] styleMaps)
    {
        // Builds the text of every definition reachable from the given maps' uses, either directly
        // or through the dependency table; the array must not be null.
        String methods = "";
        Hashtable usesHash = new Hashtable();

        // add direct uses
        for (int i=0; i<styleMaps.length; i++)
        {
            String[] uses = styleMaps[i].getUses();
            if (uses != null)
            {
                for (int j=0; j<uses.length; j++)
                {
                    usesHash.put(uses[j], Boolean.TRUE);
                }
            }
        }

        // add indirect uses
        boolean added = true;
        // Repeats until a pass adds nothing. For example, if a map uses A, A depends on B and B on
        // C, the passes pick up B and then C, and a final pass adds nothing, so chains of any
        // depth are followed; cycles also end, because a symbol is only ever added once.
        while (added)
        {
            added = false;
            for (Enumeration e = usesHash.keys(); e.hasMoreElements(); )
            {
                String key = (String) e.nextElement();
                String[] uses = (String[]) m_defineUses.get(key);
                if (uses == null)
                {
                    continue;
                }
                for (int i=0; i<uses.length; i++)
                {
                    if (!usesHash.containsKey(uses[i]))
                    {
                        added = true;
                        usesHash.put(uses[i], Boolean.TRUE);
                    }
                }
            }
        }

        // aggregate
        for (Enumeration e = usesHash.keys(); e.hasMoreElements(); )
        {
            String key = (String) e.nextElement();
            String define = (String) m_defines.get(key);
            if (define != null)
            {
                methods += define;
            }
        }

        return methods;
    }

    /**
    **  getGenerateBean
    */
    public static boolean getGenerateBean()
    {
        return m_generateBean;
    }

    /**
    **  getHolderFileName takes a sourceType and returns the first holder file
    **  name it finds which corresponds to it.
    */
    public static String getHolderFileName(String sourceType)
    {
        StyleMap best = null;
        // The null check in the loop condition makes an empty registry fall straight through to
        // the default.
        for (int i = 0; m_styleMaps != null && i < m_styleMaps.length; i++)
        {
            if (!m_styleMaps[i].isSourceType(sourceType))
            {
                continue;
            }
            // A matching map without a holder type is skipped, so the first map that names both
            // the type and a holder type decides the file name.
            if (m_styleMaps[i].m_holderType == null)
            {
                continue;
            }
            best = m_styleMaps[i];
            break;
        }

        // Spaces are removed from the type before it fills the file name macros.
        sourceType = substitute(sourceType, " ", "");
        if (best != null)
        {
            return replaceTypeNameMacros(best.m_holderFileName, sourceType);
        }
        else if (m_defaultHolderType != null)
        {
            // The default file name is used only when a default holder type has been set.
            return replaceTypeNameMacros(m_defaultHolderFileName, sourceType);
        }
        else
        {
            return null; // no matching styleMap and no default was set
        }
    }

    /**
    **  getHolderProp
    */
    private static String getHolderProp(String key, String sourceType)
    {
        // Key comes first here, while the public overload takes the source type first; the first
        // map in load order that matches and has a template for key wins.
        StyleMap best = null;

        for (int i = 0; m_styleMaps != null && i < m_styleMaps.length; i++)
        {
            if (!m_styleMaps[i].isSourceType(sourceType))
            {
                continue;
            }
            if (m_styleMaps[i].getProp(key, sourceType) == null)
            {
                continue;
            }
            best = m_styleMaps[i];
            break;
        }

        if (best != null)
        {
            return best.getProp(key, sourceType);
        }
        else if (m_defaultHolderProps != null)
        {
            // If the default table lacks key, get yields null and macro expansion passes the null
            // through, so the caller gets null.
            return replaceTypeNameMacros((String)
                                         m_defaultHolderProps.get(key), sourceType);
        }
        else
        {
            return null; // no matching styleMap and no default was set
        }
    }

    /**
    **  getHolderProp
    */
    public static String getHolderProp(String sourceType,
                                       String key, String prop1,
                                       String prop2, String prop3)
    {
        // Arguments are reordered to match the private overload's key-then-type order.
        String prop = getHolderProp(key, sourceType);

        if (prop != null)
        {
            // The substitutions run in order %1, %2, %3, so text brought in by %1 that contains %2
            // or %3 is itself replaced in the later steps.
            if (prop1 != null)
            {
                prop = substitute(prop, "%1", prop1);
            }
            if (prop2 != null)
            {
                prop = substitute(prop, "%2", prop2);
            }
            if (prop3 != null)
            {
                prop = substitute(prop, "%3", prop3);
            }
        }
        return prop;
    }

    /**
    **  getHolderType takes a sourceType and returns the first holder type
    **  it finds which corresponds to it.
    */
    public static String getHolderType(String sourceType)
    {
        // Same first-match rule as getHolderFileName, falling back to the default holder type with
        // its macros filled in for this type.
        StyleMap best = null;
        for (int i = 0; m_styleMaps != null && i < m_styleMaps.length; i++)
        {
            if (!m_styleMaps[i].isSourceType(sourceType))
            {
                continue;
            }
            if (m_styleMaps[i].m_holderType == null)
            {
                continue;
            }
            best = m_styleMaps[i];
            break;
        }
        if (best != null)
        {
            return replaceTypeNameMacros(best.m_holderType, sourceType);
        }
        else if (m_defaultHolderType != null)
        {
            return replaceTypeNameMacros(m_defaultHolderType, sourceType);
        }
        else
        {
            return null; // no matching styleMap and no default was set
        }
    }

    /**
    **  getImportText
    */
    public static String getImportText()
    {
        return m_importText;
    }

    /**
    **  getProp
    */
    private String getProp(String key, String sourceType)
    {
        // A missing key gives null, which every lookup here treats as the map not supplying that
        // template.
        return replaceTypeNameMacros((String) m_props.get(key), sourceType);
    }

    /**
    **  getProp
    */
    public String getProp(String sourceType, String key, String prop1,
                          String prop2, String prop3)
    {
        // Null arguments leave their placeholders untouched, so a template may use fewer than
        // three.
        String prop = getProp(key, sourceType);

        if (prop != null)
        {
            if (prop1 != null)
            {
                prop = substitute(prop, "%1", prop1);
            }
            if (prop2 != null)
            {
                prop = substitute(prop, "%2", prop2);
            }
            if (prop3 != null)
            {
                prop = substitute(prop, "%3", prop3);
            }
        }
        return prop;
    }

    /**
    **  getSourceType
    */
    private String getSourceType()
    {
        // The first declared source type, used as the interface name when this map is marked as an
        // interface; null before setSourceType is called.
        if (m_sourceTypes != null)
        {
            return m_sourceTypes[0];
        }
        else
        {
            return null;
        }
    }

    /**
    **  getSourceTypes
    */
    private String[] getSourceTypes()
    {
        return m_sourceTypes;
    }

    /**
    **  getStyleMap, looks up the last StyleMap matching sourceType and key
    */
    public static StyleMap getStyleMap(String sourceType, String key)
    {
        // Scans from the end, so among maps matching both type and key, the most recently loaded
        // one wins.
        if (m_styleMaps == null)
        {
            return null;
        }
        for (int i=m_styleMaps.length-1; i>=0; i--)
        {
            if (m_styleMaps[i].isSourceType(sourceType) &&
                m_styleMaps[i].getProp(key, sourceType) != null)
            {
                return m_styleMaps[i];
            }
        }
        return null;
    }

    /**
    **  getStyleMaps, looks up all StyleMaps matching sourceType and key
    **  whose condition holds
    */
    public static StyleMap[] getStyleMaps(String sourceType, String key)
    {
        StyleMap[] styleMaps;
        Vector v = new Vector();

        // Returns null, not an empty array, both for null arguments and when nothing matches.
        if (sourceType == null || key == null)
        {
            return null;
        }

        for (int i = 0; m_styleMaps != null && i < m_styleMaps.length; i++)
        {
            // Matches must have a template for key and a satisfied condition, and they are kept in
            // load order.
            if (m_styleMaps[i].isSourceType(sourceType) &&
                m_styleMaps[i].getProp(key, sourceType) != null &&
                m_styleMaps[i].getCondition())
            {
                v.addElement(m_styleMaps[i]);
            }
        }
        if (v.size() == 0)
        {
            return null;
        }
        else
        {
            styleMaps = new StyleMap[v.size()];
            for (int i=0; i<v.size(); i++)
            {
                styleMaps[i] = (StyleMap) v.elementAt(i);
            }
            return styleMaps;
        }
    }

    /**
    **  getSubclassException
    */
    public static String getSubclassException()
    {
        return m_subclassException;
    }

    /**
    **  getSubclassInterface
    */
    public static String getSubclassInterface()
    {
        return m_subclassInterface;
    }

    /**
    **  getSubclassInterface
    */
    public static String getSubclassInterface(Writer writer)
    {
        // Only those two writer kinds get the subclass interface; any other writer gets null.
        if (writer instanceof SqlPackageWriter ||
            writer instanceof SqlStatementWriter)
        {
            return m_subclassInterface;
        }
        else
        {
            return null;
        }
    }

    /**
    **  getTargetSuffix
    */
    public String getTargetSuffix()
    {
        return m_targetSuffix;
    }

    /**
    **  getTargetType
    */
    public String getTargetType(String type)
    {
        // The target type template is expanded for the given type; an unset target type gives
        // null.
        return replaceTypeNameMacros(m_targetType, type);
    }

    /**
    **  getTransStaticText
    */
    public static String getTransStaticText()
    {
        return m_transStaticText;
    }

    /**
    **  getUsedHolderFileNames
    */
    public static String[] getUsedHolderFileNames()
    {
        // Returns an empty array rather than null when no holder has been recorded.
        if (m_usedHolders == null)
        {
            return new String[0];
        }
        Enumeration e = m_usedHolders.keys();
        String[] holderFileNames = new String[m_usedHolders.size()];

        // The order comes from Hashtable enumeration; getUsedHolderTexts looks texts up by these
        // names, so both arrays line up index by index as long as no holder is added between the
        // two calls.
        for (int i=0; e.hasMoreElements(); i++)
        {
            holderFileNames[i] = (String) e.nextElement();
        }
        return holderFileNames;
    }

    /**
    **  getUsedHolderTexts
    */
    public static String[] getUsedHolderTexts()
    {
        // Each text is fetched by its file name, so its index matches the name array built from
        // the same table.
        String holderFileNames[] = getUsedHolderFileNames();
        String[] holderTexts = new String[holderFileNames.length];

        for (int i=0; i<holderFileNames.length; i++)
        {
            holderTexts[i] = (String) m_usedHolders.get(holderFileNames[i]);
        }
        return holderTexts;
    }

    /**
    **  getUses
    */
    public String[] getUses()
    {
        // Returns a fresh array, or null when addUse was never called.
        if (m_uses == null)
        {
            return null;
        }

        String[] uses = new String[m_uses.size()];
        for (int i=0; i<m_uses.size(); i++)
        {
            uses[i] = (String) m_uses.elementAt(i);
        }
        return uses;
    }

    /**
    **  hasSubclassTypeConv
    */
    private boolean hasSubclassTypeConv()
    {
        // True when the map has any template other than the two JDBC conversion keys.
        if (m_props == null)
        {
            return false;
        }
        for (Enumeration e = m_props.keys(); e.hasMoreElements(); )
        {
            String key = (String) e.nextElement();
            // For example, a map holding only INTO_JDBC_TYPE and OUTOF_JDBC_TYPE answers false;
            // adding an IN template makes it answer true.
            if (!INTO_JDBC_TYPE.equals(key) &&
                !OUTOF_JDBC_TYPE.equals(key) )
            {
                return true;
            }
        }
        return false;
    }

    /**
    **  isSourceType -- returns true if type matches this StyleMap's
    **  declared sourceType; we also use introspection in order to see if the
    **  StyleMap's sourceType is an interface, in which case we compare
    **  the interface with all the interfaces of sourceType
    */
    private boolean isSourceType(String typeName)
    {
        // Matching runs in order: exact name with spaces removed, then an unqualified name against
        // the java.lang package, then, only for interface maps, the interface checks.
        String compactName, declName;

        if (m_sourceTypes == null)
            return false;

        if (typeName == null)
            return false;

        // get rid of white spaces:
        compactName = substitute(typeName, " ", "");

        for ( int j = 0; j < m_sourceTypes.length; j++ )
        {
            // For example, "String" matches a declared "java.lang.String", but "java.lang.String"
            // does not match a declared "String".
            if ( m_sourceTypes[j].equals(compactName) )
                return true;
            else
            if ( compactName.indexOf(".") == -1 &&
                 m_sourceTypes[j].equals("java.lang." + compactName) )
                return true;
        }

        // Loads both classes by name and compares only the type's directly declared interfaces,
        // not inherited ones; any load failure is swallowed and matching continues below.
        if (m_isSourceTypeInterface)
        {
            try
            {
                Class typeClass = Class.forName(compactName);
                Class sourceTypeClass = Class.forName(getSourceType());
                Class[] interfaces = typeClass.getInterfaces();
                for (int i=0; i<interfaces.length; i++)
                {
                    if (interfaces[i].equals(sourceTypeClass))
                    {
                        return true;
                    }
                }
            } catch (Exception ignore) { }

            // the user type is ORADataInterface:
            if (  "oracle.sql.ORAData".equals(getSourceType()) ||
                  "oracle.sql.CustomDatum".equals(getSourceType()) )
            {
                // For those two interface names, the type matches when any registered user SQL
                // type has it as its use class, or as its declared name built from getDeclPackage
                // followed by getDeclClass.
                for ( Enumeration e = Type.getUserTypes(); e.hasMoreElements(); )
                {
                    Object obj = e.nextElement();
                    if (obj instanceof SqlType)
                    {
                        SqlName sqlName = ((SqlType) obj).getSqlName();
                        declName = sqlName.getDeclPackage() + sqlName.getDeclClass();
                        if ( sqlName.getUseClass(sqlName.getUsePackage()).equals(compactName) ||
                             declName.equals(compactName) )
                            return true;
                    }
                }
                // With those two interface names, no matching user type means no match.
                return false;
            }
            return false;
        }
        else // source type is class
        {
            // A map not marked as an interface matches only through the name checks above.
            return false;
        }
    }

    /**
    **  isSourceTypeInterface
    */
    private boolean isSourceTypeInterface()
    {
        return m_isSourceTypeInterface;
    }

    /**
    **  renameRequired
    */
    public static boolean renameRequired()
    {
        // True as soon as any loaded map has a template outside the JDBC conversion keys; an empty
        // registry gives false.
        if (m_styleMaps == null)
        {
            return false;
        }
        for (int i = 0; i < m_styleMaps.length; i++)
        {
            if (m_styleMaps[i].hasSubclassTypeConv())
            {
                return true;
            }
        }
        return false;
    }

    /**
    **  replaceTypeNameMacros: fills-in macros with relevant details
    **  about sourceType
    */
    private static String replaceTypeNameMacros(String s, String sourceType)
    {
        // %TypeName lookup
        if (s == null || sourceType == null)
        {
            // Null in either argument returns s unchanged, so a missing template stays null.
            return s;
        }

        sourceType = substitute(sourceType, " ", "");
        String sourceTypePackage = "";
        String sourceTypeNameComponent = sourceType;
        // Splits at the last dot; for example, "java.math.BigDecimal" gives %p = "java.math" and
        // %c = "BigDecimal", while a name without a dot has an empty package.
        int i = sourceType.lastIndexOf(".");
        if (i >= 0)
        {
            sourceTypePackage = sourceType.substring(0, i);
            sourceTypeNameComponent =
            sourceType.substring(i + 1);
        }
        boolean isArray = false;
        // A trailing "[]" is stripped and flagged; for example, "int[]" leaves "int" with isArray
        // true, and the length check keeps a bare "[]" from being stripped to nothing.
        if (sourceTypeNameComponent.length() > 2 &&
            sourceTypeNameComponent.charAt(sourceTypeNameComponent.length() - 2) == '[' &&
            sourceTypeNameComponent.charAt(sourceTypeNameComponent.length() - 1) == ']')
        {
            sourceTypeNameComponent = sourceTypeNameComponent.substring(0, sourceTypeNameComponent.length() - 2);
            isArray = true;
        }
        String sourceTypeNameC = null;
        // %C capitalizes only the first letter; a one-letter name is uppercased whole, and an
        // empty name stays empty.
        if (sourceTypeNameComponent.length() < 2)
        {
            sourceTypeNameC = sourceTypeNameComponent.toUpperCase();
        }
        else
        {
            sourceTypeNameC = sourceTypeNameComponent.substring(0, 1).toUpperCase() +
            sourceTypeNameComponent.substring(1);
        }
        String resultString = s;

        // For a type with no package, "package %p;" lines and "%p." prefixes are dropped before %p
        // is replaced, so the output has no empty package declaration and no leading dot.
        if (sourceTypePackage == null || sourceTypePackage.equals(""))
        {
            resultString =
            substitute(substitute(resultString, "package %p;", ""), "%p.", "");
        }
        resultString = substitute(resultString, "%p", sourceTypePackage);

        String defaultPackage = JavaName.getDefaultPackage();
        // The same cleanup applies to %*, which stands for the default package from JavaName.
        if (defaultPackage == null || defaultPackage.equals(""))
        {
            resultString =
            substitute(substitute(resultString, "package %*;", ""), "%*.", "");
        }
        resultString  = substitute(resultString, "%*", defaultPackage);

        // For example, "int[]" with no package turns "%C%]Holder" into "IntArrayHolder" and "%c%["
        // into "int[]".
        resultString  = substitute(resultString, "%C", sourceTypeNameC);
        resultString  = substitute(resultString, "%c", sourceTypeNameComponent);
        resultString  = substitute(resultString, "%[", isArray ? "[]" : "");
        resultString  = substitute(resultString, "%]", isArray ? "Array" : "");
        return resultString;
    }

    /**
    **  setCondition
    */
    public void setCondition(String classes)
    {
        // A null list leaves the current condition unchanged.
        if (classes == null)
        {
            return;
        }

        // set the condition true if all classes named are found
        m_condition = true;
        // Commas count as separators just like whitespace, and the condition is reset to true
        // first, so each call replaces the result of any earlier one.
        classes = classes.replace(',', ' ');
        StringTokenizer st = new StringTokenizer(classes);

        while (st.hasMoreTokens())
        {
            try
            {
                // Every name is tried even after a failure; any Throwable, linkage errors
                // included, makes the condition false.
                Class.forName(st.nextToken());
            }
            catch (Throwable e)
            {
                m_condition = false;
                if (JavaOptions.DEBUG())
                {
                    System.out.println("[StyleMap] Condition <" + classes +
                                       "> not satisfied: " + e.getMessage());
                }
            }
        }
    }

    /**
    **  setDefaultHolderFileName
    */
    public static void setDefaultHolderFileName(String holderFileName)
    {
        m_defaultHolderFileName = holderFileName;
    }

    /**
    **  setDefaultHolderProp
    */
    public static void setDefaultHolderProp(String key, String s)
    {
        if (m_defaultHolderProps == null)
        {
            m_defaultHolderProps = new Hashtable();
        }
        // The default table is created on first use; a later call with the same key replaces the
        // earlier template.
        m_defaultHolderProps.put(key, s);
    }

    /**
    **  setDefaultHolderText
    */
    public static void setDefaultHolderText(String text)
    {
        setDefaultHolderProp(HOLDER, text);
    }

    /**
    **  setDefaultHolderType
    */
    public static void setDefaultHolderType(String holderType)
    {
        m_defaultHolderType = holderType;
    }

    /**
    **  setGenerateBean
    */
    public static void setGenerateBean(boolean g)
    {
        m_generateBean = g;
    }

    /**
    **  setHolderFileName
    */
    public void setHolderFileName(String f)
    {
        m_holderFileName = f;
    }

    /**
    **  setHolderText
    */
    public void setHolderText(String s)
    {
        // Stored under HOLDER, which getHolderProp and addUsedHolder read.
        m_props.put(HOLDER, s);
    }

    /**
    **  setHolderType
    */
    public void setHolderType(String holderType)
    {
        m_holderType = holderType;
    }

    /**
    **  setImportText
    */
    public static void setImportText(String s)
    {
        m_importText = s;
    }

    /**
    **  setInAfterCallText
    */
    public void setInAfterCallText(String s)
    {
        m_props.put(IN_AFTER_CALL, s);
    }

    /**
    **  setInError
    */
    public void setInError(String s)
    {
        m_props.put(IN_ERROR, s);
    }

    /**
    **  setInText
    */
    public void setInText(String s)
    {
        m_props.put(IN, s);
    }

    /**
    **  setInoutAfterCallText
    */
    public void setInoutAfterCallText(String s)
    {
        m_props.put(INOUT_AFTER_CALL, s);
    }

    /**
    **  setInoutBeforeCallText
    */
    public void setInoutBeforeCallText(String s)
    {
        m_props.put(INOUT_BEFORE_CALL, s);
    }

    /**
    **  setOutBeforeCallText
    */
    public void setOutBeforeCallText(String s)
    {
        m_props.put(OUT_BEFORE_CALL, s);
    }

    /**
    **  setOutError
    */
    public void setOutError(String s)
    {
        m_props.put(OUT_ERROR, s);
    }

    /**
    **  setOutText
    */
    public void setOutText(String s)
    {
        m_props.put(OUT, s);
    }

    /**
    **  setProp
    */
    public void setProp(String key, String s)
    {
        // Accepts any key, so custom template names can be read later through getProp or findProp.
        m_props.put(key, s);
    }

    /**
    **  setReturnError
    */
    public void setReturnError(String s)
    {
        m_props.put(RETURN_ERROR, s);
    }

    /**
    **  setReturnText
    */
    public void setReturnText(String s)
    {
        m_props.put(RETURN, s);
    }

    /**
    **  setSourceType
    */
    public void setSourceType(String sourceTypes, boolean isSourceTypeInterface)
    {
        // Commas and whitespace both separate names; sourceTypes must not be null, and an empty
        // list leaves no names to match.
        sourceTypes = sourceTypes.replace(',', ' ');
        StringTokenizer st = new StringTokenizer(sourceTypes);
        m_sourceTypes = new String[st.countTokens()];

        for (int i = 0; st.hasMoreTokens(); ++i)
        {
            m_sourceTypes[i] = st.nextToken();
        }

        m_isSourceTypeInterface = isSourceTypeInterface;
    }

    /**
    **  setStaticText
    */
    public void setStaticText(String s)
    {
        m_props.put(STATIC, s);
    }

    /**
    **  setSubclassException
    */
    public static void setSubclassException(String s)
    {
        m_subclassException = s;
    }

    /**
    **  setSubclassInterface
    */
    public static void setSubclassInterface(String s)
    {
        m_subclassInterface = s;
    }

    /**
    **  setTargetSuffix
    */
    public void setTargetSuffix(String s)
    {
        m_targetSuffix = s;
    }

    /**
    **  setTargetType
    */
    public void setTargetType(String s)
    {
        m_targetType = s;

    }

    /**
    **  setTransStaticText
    */
    public static void setTransStaticText(String s)
    {
        m_transStaticText = s;
    }

    /**
    **  substitute
    */
    private static String substitute(String s, String delim_in, String delim_out)
    {
        // Replaces every occurrence, working from the last one backward. For example, for "a%1b%1"
        // with "%1" to "X": the suffix becomes "X", then "XbX", leaving "a", so the result is
        // "aXbX". Because replaced text only goes into the suffix and the scan only covers the
        // shrinking prefix, a replacement containing the delimiter is never replaced again.
        if (s.lastIndexOf(delim_in) < 0)
        {
            return s;
        }
        String suffix = "";
        int i = s.lastIndexOf(delim_in);
        while (i >= 0)
        {
            suffix = s.substring(i + delim_in.length(), s.length()) + suffix;
            suffix = delim_out + suffix;
            s = s.substring(0, i);
            i = s.lastIndexOf(delim_in);
        }
        s += suffix;
        return s;
    }

    /**
    **  usedStyleMaps
    */
    public static Vector usedStyleMaps()
    {
        // Returns the live vector, or null when no map has been recorded.
        return m_usedStyleMaps;
    }

    /**
     * Template table that keeps a reference to its owning map; get and put simply hand off to
     * Hashtable.
     */
    static class MyHashtable extends Hashtable
    {
        private final StyleMap styleMap;

        MyHashtable(StyleMap sm)
        {
            styleMap = sm;
        }
        public Object get(Object o)
        {
            return super.get(o);
        }
        public Object put(Object k, Object v)
        {
            return super.put(k, v);
        }
    }
}
