/*
 * Builds the Java source text for the connection and SQLJ-context members of a generated class.
 * The name helpers choose the identifiers. In 8i-compatible mode, the fields and accessors both
 * use _conn and _ctx. Otherwise the fields are __onn and __tx, and the accessors are
 * getConnection() and getConnectionContext(), prefixed with "_" when the style map requests bean
 * generation. getConnectionManagement combines these names into the field declarations and the
 * setConnectionContext, context getter, connection getter and release methods.
 */
package oracle.jpub.publish;

import oracle.jpub.Options;

/**
 * Generates different field & method declarations for connection management to JavaTypeWriter 
 */
public class JavaConnectionWriter
{
   static String CONNECTION()       { return JavaPublisher.is8iCompatible() ? 
                                                   "_conn" : 
                                                   generateBean() + "getConnection()"; }
   static String CONNECTION_FIELD() { return JavaPublisher.is8iCompatible() ? 
                                                   "_conn" :
                                                   "__onn";        }
   static String CONTEXT()          { return JavaPublisher.is8iCompatible() ?
                                                   "_ctx"  : 
                                                   generateBean() + "getConnectionContext()"; }
   static String CONTEXT_FIELD()    { return JavaPublisher.is8iCompatible() ?
                                                   "_ctx"  :
                                                   "__tx";           }

   /**
    * Gives "_" when bean generation is on and "" otherwise; CONNECTION and CONTEXT put it in front
    * of the accessor names outside 8i mode.
    */
   static String generateBean()     { return StyleMap.getGenerateBean() ? "_" : ""; }

   /**
    * @param withConnectionManagement true if there are public/overridable methods.
    */
   public static String getConnectionManagement(boolean withConnectionManagement)
   {
     // The header comment is always emitted, so when withConnectionManagement is false the result
     // is only this line.
     String connectionManagement = "  /* connection management */\n";
     if (withConnectionManagement)
     {
       // When SQLJ contexts are enabled, a "#sql static context _Ctx" declaration comes before the
       // protected context field, which starts as null.
       connectionManagement += (
              JavaPublisher.getContext() ? "  #sql static context _Ctx;\n" : "") +
              "  protected " + JavaPublisher.getContextClass() + " " + CONTEXT_FIELD() + " = null;\n";
     }

     // The connection field is declared after the context field and also starts as null.
     if (withConnectionManagement)
     {
       connectionManagement += 
              "  protected Connection " + CONNECTION_FIELD() + " = null;\n";
     }
     
     // The generated setConnectionContext calls release() before storing ctx. With the
     // statement-cache reset option, it also sets the cache size, and a size of 0 disables default
     // caching and calls setExplicitCachingEnabled(false) by reflection, ignoring any exception.
     // The context getter creates a context lazily when the field is null: from the connection
     // field, or from the default context when that field is null. The connection getter returns
     // the connection field, else the context's connection, else null.
     if (withConnectionManagement)
       connectionManagement += "  " + JavaPublisher.getAccess() +
                               "void " + generateBean() + "setConnectionContext(" + 
                               JavaPublisher.getContextClass() + " ctx) throws SQLException\n" +
                               "  { release(); " + CONTEXT_FIELD() + " = ctx; "+ 
                                 (Options.resetStmtCache() ?
                                      "\n    ctx.setStmtCacheSize(" + Options.getStmtCacheSize() + ");" +
                                    (Options.getStmtCacheSize() == 0 ?
                                      "\n       ctx.setDefaultStmtCacheSize(0);" +
                                      "\n       if (ctx.getConnection() instanceof oracle.jdbc.OracleConnection)" +
                                      "\n       {" +
                                      "\n          try " +
                                      "\n          {" +
                                      "\n             java.lang.reflect.Method m = ctx.getConnection().getClass().getMethod(\"setExplicitCachingEnabled\", new Class[]{Boolean.TYPE});" +
                                      "\n             m.invoke(ctx.getConnection(), new Object[]{Boolean.FALSE});" +
                                      "\n          }" +
                                      "\n          catch(Exception e) { /* do nothing for pre-9.2 JDBC drivers*/ }" +
                                      "\n       }"
                                      :
                                        "")
                                      :
                                 "") +
                                    "}\n"    +
                               "  " + JavaPublisher.getAccess() + JavaPublisher.getContextClass() + " " + CONTEXT() +
                               " throws SQLException\n" +
                               "  { if (" + CONTEXT_FIELD()+"==null)\n" +
                               "    { " + CONTEXT_FIELD()+" = " + 
                                 (JavaPublisher.getContext() ?
                                          ("new " + JavaPublisher.getContextClass() + "((" + CONNECTION_FIELD() +
                                                    "==null) ? DefaultContext.getDefaultContext().getConnection() : " +CONNECTION_FIELD()+ ");" 
                                          ):
                                          ("(" + CONNECTION_FIELD() + "==null) ? "+
                                                 JavaPublisher.getContextClass()+".getDefaultContext()"   +
                                                 " : new "+JavaPublisher.getContextClass()+"("+CONNECTION_FIELD()+");")) +
                               " }\n" +
                               "    return "+CONTEXT_FIELD()+";\n" +
                               "  };\n" +
                               "  " + JavaPublisher.getAccess() + "Connection " + CONNECTION() + " throws SQLException\n" +
                               "  { return ("+CONNECTION_FIELD() + "==null) ? ((" + CONTEXT_FIELD() + "==null) ? null : " +
                                               CONTEXT_FIELD() + ".getConnection()) : "+CONNECTION_FIELD() + "; }\n" +
                               "  " + JavaPublisher.getAccess() + "void release() throws SQLException\n" +
                               "  { if (" + CONTEXT_FIELD() +"!=null && "+ CONNECTION_FIELD()+"!=null) "+ CONTEXT_FIELD() +
                                            ".close(ConnectionContext.KEEP_CONNECTION);\n" +
                               "    " + CONNECTION_FIELD() +" = null; " + CONTEXT_FIELD() + " = null;\n" +
                               "  }\n\n";
     // The text ends with release(). It closes the context with KEEP_CONNECTION only when both
     // fields are set, then sets both fields to null.
     return connectionManagement;
   }
}
