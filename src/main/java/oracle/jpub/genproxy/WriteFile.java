/*
 * Collects generated SQL and PL/SQL text through writeSql and writePlsql and writes Java sources
 * at once through writeJavaFile. On the first getFiles call, and only if some package declaration
 * text was gathered, it writes the package script and its dropper, then the grant and revoke
 * scripts when names for them were given. Each path written without error goes into
 * m_filesWritten; getFiles copies that list into an array once and returns the same array
 * afterwards, so all writing must come before the first getFiles or printFileList. I/O errors are
 * reported through the message object rather than thrown.
 */
package oracle.jpub.genproxy;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import oracle.jpub.mesg.AbstractMessages;

public class WriteFile {

  private String m_dir;
  private String m_plsqlFile;
  private String m_plsqlPackage;
  private String m_plsqlDropperFile;
  private String m_plsqlGrantFile;
  private String m_plsqlRevokeFile;
  private Vector m_filesWritten;
  private String[] m_theFiles;
  private StringBuffer m_sqlDecl;
  private StringBuffer m_sqlDrop;
  private StringBuffer m_plsqlDecl;
  private StringBuffer m_plsqlBody;
  /**
   * Placeholder used in the grant and revoke scripts when no user is given.
   */
  private String       m_user            = "<user>";
  private String       m_endpointHost;
  private String       m_endpointPort;
  private AbstractMessages m_mesg;

  /**
   * Empty strings count as absent for grant, revoke, user, host and port; absent grant or revoke
   * names mean that script is skipped. The package and dropper names are stored unchecked.
   */
  public WriteFile(String dir, String plsqlFileName, String plsqlPackage,
                   String plsqlDropperFile, String plsqlGrantFile,
                   String plsqlRevokeFile, String user,
                   String endpointHost, String endpointPort,
                   AbstractMessages mesg) {
    m_dir = dir;
    m_plsqlFile = plsqlFileName;
    m_plsqlPackage = plsqlPackage;
    m_plsqlDropperFile = plsqlDropperFile;
    m_mesg = mesg;
    m_filesWritten = new Vector();
    m_sqlDecl = new StringBuffer();
    m_sqlDrop = new StringBuffer();
    m_plsqlDecl = new StringBuffer();
    m_plsqlBody = new StringBuffer();
    if (plsqlGrantFile != null && plsqlGrantFile.length() > 0)
      m_plsqlGrantFile = plsqlGrantFile;
    if (plsqlRevokeFile != null && plsqlRevokeFile.length() > 0)
      m_plsqlRevokeFile = plsqlRevokeFile;
    if (user != null && user.length() > 0) m_user = user;
    if (endpointHost != null && endpointHost.length() > 0)
      m_endpointHost = endpointHost;
    if (endpointPort != null && endpointPort.length() > 0)
      m_endpointPort = endpointPort;
  }

  public String[] getFiles() {
    if (m_theFiles == null) {

      //Write plsql script and related files
      if (m_plsqlDecl != null && m_plsqlDecl.length() > 0) {
        String dir = null;
        String prefix = "";

        // The directory gets a trailing separator; without one, all paths are relative to the
        // working directory.
        if (m_dir != null && !m_dir.equals(""))
        {
          dir = m_dir;
          if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        }
        String filePath = (dir == null ? "" : dir) + m_plsqlFile;
        String dropperPath = (dir == null ? "" : dir) + m_plsqlDropperFile;
        PrintStream fos = null;
        try {
          File d = null;
          if (dir != null) d = new File(dir);
          if (d != null) {
            if (!d.isDirectory() && !d.mkdirs()) {
              throw new IOException("Unable to create directory " + dir);
            }
          }

          //Write procedure declarations and bodies
          File f = new File(filePath);
          fos = new PrintStream(new BufferedOutputStream(new
              FileOutputStream(f)));
          // Layout: SQL types, package spec, "/", package body, "/", EXIT; each "/" ends a PL/SQL
          // block for SQL*Plus.
          fos.println("-- SQL types assisting the procedures that invoke webserviecs");
          fos.println(m_sqlDecl);
          fos.println("-- PL/SQL procedures that invoke webserviecs");
          fos.println("CREATE OR REPLACE PACKAGE " + m_plsqlPackage + " AS");
          fos.println(m_plsqlDecl);
          fos.println(("END " + m_plsqlPackage + ";"));
          fos.println("/");
          fos.println("CREATE OR REPLACE PACKAGE BODY " + m_plsqlPackage + " IS");
          fos.println(m_plsqlBody);
          fos.println(("END " + m_plsqlPackage + ";"));
          fos.println("/");
          fos.println("EXIT");
          fos.close();
          // A path is recorded only after its file is closed, so a failed write leaves it out of
          // the list.
          m_filesWritten.addElement(filePath);

          //Write statements to drop the procedure declarations and bodies
          f = new File(dropperPath);
          fos = new PrintStream(new BufferedOutputStream(new
              FileOutputStream(f)));
          fos.println("-- Drop the PL/SQL procedures that invoke webserviecs");
          fos.println(m_sqlDrop);
          fos.println(("DROP PACKAGE " + m_plsqlPackage + ";"));
          fos.println("EXIT");
          fos.close();
          m_filesWritten.addElement(dropperPath);

        } catch (IOException ioe) {
          // The error is reported and processing continues with the grant and revoke scripts.
          m_mesg.printError("Error when writing " + filePath + " or " + dropperPath + ": " + ioe);
        }
        // The declaration buffers are released after writing. Later writePlsql or writeSql calls
        // would hit null buffers, m_sqlDrop excepted.
        m_sqlDecl = null;
        m_plsqlDecl = null;
        m_plsqlBody = null;

        //Write grant script, allowing m_user to use webservice
        filePath = (dir == null ? "" : dir) + m_plsqlGrantFile;
        dropperPath = (dir == null ? "" : dir) + m_plsqlRevokeFile;
        try {
          // Each grant line calls dbms_java.grant_permission for the upper-cased user, e.g. user
          // "scott" gives "dbms_java.grant_permission('SCOTT', 'SYS:java.net.SocketPermission',
          // '*', 'connect,resolve' );".
          prefix = "dbms_java.grant_permission('" + m_user.toUpperCase()
            + "', ";    
          if (m_plsqlGrantFile != null) {
          File f = new File(filePath);
          fos = new PrintStream(new BufferedOutputStream(new FileOutputStream(f)));
          fos.println("-- Run this script as SYSDBA to grant permissions for " + m_user.toUpperCase() + " to run the PL/SQL wrapper procedures" );
          fos.println("BEGIN");
          fos.println(prefix + "'SYS:java.lang.RuntimePermission', 'accessClassInPackage.sun.util.calendar', '' );");
          fos.println(prefix + "'SYS:java.lang.RuntimePermission', 'getClassLoader', '' );");
          fos.println(prefix + "'SYS:java.net.SocketPermission', '*', 'connect,resolve' );" );
          fos.println("END;");
          fos.println("/");          
          fos.println("EXIT");
          fos.close();
          m_filesWritten.addElement(filePath);
          }

          //Write revoke script
          prefix = "dbms_java.revoke_permission('" + m_user.toUpperCase()
            + "', ";       
          if (m_plsqlRevokeFile != null) {
          File f = new File(dropperPath);
          fos = new PrintStream(new BufferedOutputStream(new FileOutputStream(f)));
          fos.println("-- Run this script as SYSDBA to revoke the permissions granted to " + m_user.toUpperCase() );
          fos.println("BEGIN");
          fos.println(prefix + "'SYS:java.lang.RuntimePermission', 'accessClassInPackage.sun.util.calendar', '' );");
          fos.println(prefix + "'SYS:java.lang.RuntimePermission', 'getClassLoader', '' );");
          fos.println(prefix + "'SYS:java.net.SocketPermission', '*', 'connect,resolve' );" );
          fos.println("END;");        
          fos.println("/");
          fos.println("EXIT");
          fos.close();
          m_filesWritten.addElement(dropperPath);
          }

        } catch (IOException ioe) {
          m_mesg.printError("Error when writing " + filePath + " or " + dropperPath + ": " + ioe);
        }
      }
      // Frozen here: files written later are not reported.
      m_theFiles = new String[m_filesWritten.size()];
      m_filesWritten.copyInto(m_theFiles);
    }
    return m_theFiles;
  }

  /**
   * Calls getFiles, so it writes the scripts if that has not happened yet. It returns one "Writing
   * <path>" per file, joined by newlines with no trailing one, or "No files written".
   */
  public String printFileList() {
    String[] fileList = getFiles();
    if (fileList.length > 0) {
      StringBuffer s = new StringBuffer();
      for (int i = 0; i < fileList.length; i++) {
        s.append("Writing " + fileList[i]);
        if (i < (fileList.length - 1))
          s.append("\n");
      }
      return s.toString();
    }
    return "No files written";
  }

  /**
   * The file is written into the output directory, or the working directory, under baseName plus
   * ".java"; the package does not add subdirectories to filePath.
   */
  public void writeJavaFile(String className, StringBuffer code) {
    String outpath = null;
    String prefix = "";
    String baseName = Util.getClassName(className);
    String p = Util.getPackage(className);
    p = p.replace('.', File.separatorChar);
    if (p != null && !p.equals(""))
      prefix = p + p + File.separator;

    if (m_dir == null || m_dir.equals("")) {
    } else {
      outpath = m_dir;
      if (!outpath.endsWith(File.separator)) outpath += "/";
      if (p != null && !p.equals(""))
        prefix = (outpath == null ? "" : "") + p + File.separator;
    }
    String filePath = (outpath == null ? "" : outpath) + baseName + ".java";
    try {
      File d = null;
      if (outpath != null) d = new File(outpath);
      if (d != null) {
        if (!d.isDirectory() && !d.mkdirs()) {
          throw new IOException("Unable to create directory " + outpath);
        }
      }
      File f = new File(filePath);
      PrintStream fos = new PrintStream(new BufferedOutputStream(new
          FileOutputStream(f)));
      fos.println(code);
      fos.close();
      // Recorded so that a later getFiles lists it; calls after the first getFiles are not listed.
      m_filesWritten.addElement(filePath);
    } catch (IOException ioe) {
      m_mesg.printError("Error when writing " + filePath + ": " + ioe.getMessage());
    }
  }

  /**
   * Null arguments are skipped; text builds up in call order into the package spec and body.
   */
  public void writePlsql(StringBuffer decl, StringBuffer body) {
    if (decl != null) m_plsqlDecl.append(decl);
    if (body != null) m_plsqlBody.append(body);
  }

  /**
   * decl goes ahead of the package in the main script; drop goes ahead of DROP PACKAGE in the
   * dropper.
   */
  public void writeSql(StringBuffer decl, StringBuffer drop) {
    if (decl != null) m_sqlDecl.append(decl);
    if (drop != null) m_sqlDrop.append(drop);
  }
}
