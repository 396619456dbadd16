/*
 * Supplies the Brazilian Portuguese texts for JPub's error, warning and usage messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle finds the class by the base name plus the
 * pt_BR locale suffix. It then calls getContents to build its key-to-text lookup. Callers fetch a
 * text by key, such as "110" or "m1133", and fill the numbered placeholders themselves. Any key
 * missing here is searched for in the parent bundles that ResourceBundle links for the pt and root
 * locales.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/* PUBLIC class for pt_BR file */
public class JPubMessagesText_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a key and its message, and ListResourceBundle requires the key in column zero to
   * be a String. Bare numeric keys such as "107" through "155" hold error and warning texts. Keys
   * that start with "m" mostly hold lines of the command-line help, indented with leading spaces
   * so that options line up when printed one after another. The letter suffixes in m1159a to
   * m1159e keep those proxy options next to m1159 in the help. Placeholders {0}, {1} and so on use
   * java.text.MessageFormat syntax, so a value is only substituted if a caller formats the text
   * with MessageFormat. In entry 155, the quoted '{' and '}' are MessageFormat's escape for
   * literal braces, so ":'{'{0}'}'" with argument "empno NUMBER" prints ":{empno NUMBER}".
   * Embedded \n breaks a message into several printed lines, as in m1133 and m1172. Some messages
   * carry their own prefix, such as "J2T-118", inside the text, and that prefix is printed as is.
   * Adding a message means adding a row with a key that no other row uses.
   */
  static final Object[][] contents =
  {
    { "105", "ERRO: O método \"{0}\" não foi gerado porque utiliza um tipo que não é aceito no momento" },

    { "107", "ERRO: Opção -methods={0} é inválida" },

    { "108", "ERRO: Opção -case={0} é inválida" },

    { "109", "ERRO: Opção -implements={0} é inválida" },

    { "110", "ERRO: Opção -mapping={0} é inválida" },

    { "112", "ERRO: Opção -numbertypes={0} é inválida" },

    { "113", "ERRO: Opção -lobtypes={0} é inválida" },

    { "114", "ERRO: Opção -builtintypes={0} é inválida" },

    { "117", "ERRO: Nada foi gerado para o pacote {0} porque \"-methods=true\" não foi especificado" },

    { "119", "ERRO: Opção -usertypes={0} é inválida" },

    { "121", "ERRO: Não é possível ler o arquivo de Propriedades \"{0}\"" },

    { "122", "ADVERTÊNCIA: Você solicitou classes SQLData que podem não ser portáveis" },

    { "126", "ERRO INTERNO: Incompatibilidade de tipo de índice de método para o tipo {0}. Esperava {1} métodos, encontrou {2} métodos" },

    { "130", "ERRO: Tipo de elemento de array {0} não é aceito " },

    { "131", "SQLException: {0} ao registrar {1} como driver JDBC" },

    { "132", "Não foi possível registrar {0} como driver JDBC" },

    { "150", "Valor inválido para -compatible: {0}. Este deve ser definido como ORAData ou CustomDatum." },

    { "151", "Valor inválido para -access: {0}. Este deve ser definido como público, protegido ou pacote." },

    { "152", "Advertência: A interface oracle.sql.ORAData não é suportada pelo driver JDBC. Em vez disso, o mapeamento está sendo efetuado para oracle.sql.CustomDatum. Use -compatible=CustomDatum para evitar esta mensagem no futuro." },

    { "153", "Valor inválido para -context: {0}. Este deve ser definido como gerado ou DefaultContext." },

    { "154", "Valor inválido para -gensubclass: {0}. Esse valor deve ser definido como verdadeiro, falso, impor ou call-super." },

    { "155", "Formato inválido para especificação de parâmetro: :'{'{0}'}'. Use o formato :'{'<nome do parâmetro> <nome do tipo SQL>'}'; por exemplo, :'{'empno NUMBER'}'. " },

    { "m1092", "   Um tipo -spec consiste em um a três nomes separados por dois-pontos." },

    { "m1093", "  O primeiro nome é o tipo SQL a ser traduzido." },

    { "m1094", "   O segundo nome opcional é a classe Java correspondente." },

    { "m1095", "   O terceiro nome opcional é a classe gerada por JPub," },

    { "m1096", "   é diferente do segundo nome." },

    { "m1097", "   Por exemplo:" },

    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },

    { "m1099", "   -encoding=<codificação Java do arquivo de entrada e arquivos gerados>" },

    { "m1101", "Chamada:" },

    { "m1102", "   jpub <opções>" },

    { "m1103", "O JPub gera código-fonte em Java ou SQLJ para as seguintes entidades SQL:" },

    { "m1104", "   tipos de objeto, tipos de coleção e pacotes." },

    { "m1105", "   Tipos e pacotes a serem processados por JPub podem ser listados no arquivo de entrada" },

    { "m1106", "A seguinte opção é necessária: " },

    { "m1107", "   -props=<arquivo de propriedades de onde as opções são carregadas>" },

    { "m1108", "   -driver=<Driver JDBC>" },

    { "m1109", "   -input=<arquivo de entrada>" },

    { "m1110", "   -sql=<lista de entidades sql>" },

    { "m1111", "Outras opções são:" },

    { "m1112", "   -case=mixed|same|lower|upper" },

    { "m1113", "   -errors=<arquivo de saída de erro>" },

    { "m1114", "   -implements=customdatum|sqldata" },

    { "m1115", "    (se as classes geradas implementam oracle.sql.CustomDatum ou java.sql.SQLData)" },

    { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },

    { "m1117", "   -dir=<diretório-base para os arquivos Java gerados>" },

    { "m1118", "   -outtypes=<arquivo de saída>" },

    { "m1119", "   -package=<nome do pacote>" },

    { "m1120", "   -omit_schema_names" },

    { "m1121", "   -url=<URL JDBC>" },

    { "m1122", "   -user=<nome do usuário>/<senha>" },

    { "m1123", "   O conteúdo do arquivo de entrada deve ser tão simples quanto:" },

    { "m1124", "      SQL Person" },

    { "m1125", "      SQL Employee" },

    { "m1126", "   Os tipos e pacotes a serem processados por JPub também podem ser listados com a opção -sql" },

    { "m1127", "   Por exemplo, -sql=a,b:c,d:e:f é equivalente às entradas do arquivo de entrada:" },

    { "m1128", "      SQL a" },

    { "m1129", "      SQL b AS c" },

    { "m1130", "      SQL d GENERATE e AS f" },

    { "m1131", "      (default: oracle.jdbc.OracleDriver)" },

    { "m1132", "      (default: jdbc:oracle:oci8:@)" },

    { "m1133", "   -methods=none|named|all|overload|unique[,overload|unique] \n      (default: all,overload)" },

    { "m1134", "   -builtintypes=jdbc|oracle" },

    { "m1135", "   -lobtypes=oracle|jdbc" },

    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },

    { "m1137", "   -usertypes=oracle|jdbc" },

    { "m1138", "   As opções a seguir determinam quais tipo Java são gerados" },

    { "m1139", "   para representar tipos definidos pelo usuário, numéricos, lobs e outros." },

    { "m1150", "   -compatible=ORAData|CustomDatum" },

    { "m1151", "   -access=public|protected|package" },

    { "m1152", "   -context=generated|DefaultContext" },

    { "m1153", "J2T-126, ERRO: A entrada de mapa de tipos \"{0}:{1}\" não é válida. Ela deverá ter o formato:\n   \"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\"" },

    { "m1154", "ERRO: Solicitação para subclasse {0} do usuário. Os tipos de coleção não podem ser sobrepostos pelo usuário." },

    { "m1155", "   -addtypemap=<sql opaque type>:<java wrapper class>" },

    { "m1156", "   -addtypemap=<plsql type>:<java>:<sql type>:<sql2plsql>:<plsql2sql>" },

    { "m1157", "   -plsqlmap=true|false|always   - control generation of PL/SQL wrappers" },

    { "m1158", "   -plsqlfile=<PL/SQL wrapper script>[,<PL/SQL wrapper dropping script>]" },

    { "m1159", "   -plsqlpackage=<package for generated PL/SQL code>" },

    { "m1159a", "   -proxyclasses=<arquivos .jar ou nomes das classes> - gerar código proxy PL/SQL" },

    { "m1159b", "   -proxyclasses@server=<pacote Java ou nomes das classes> - código de servidor proxy" },

    { "m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload]  - opções de código de proxy" },

    { "m1159d", "   -java=<pacote Java ou nomes das classes> - gerar encapsulador para chamar Java de forma nativa no seu BD" },

    { "m1159e", "   -proxywsdl=<url> - gera código de cliente java e código de proxy PL/SQL a partir do documento WSDL" },

    { "m1160", "J2T-118, ADVERTÊNCIA: Nada foi gerado para o pacote {0} porque nenhum método foi encontrado" },

    { "m1161", "Verifique seu ambiente JDBC. O JPublisher não é capaz de determinar a assinatura do oracle.sql.REF::getConnection()" },

    /*
     * The PL/SQL wrapper message
     */

    { "m1162", "J2T-138, OBSERVAÇÃO: Pacote PL/SQL {0} gravado no arquivo {1}. Gravou o script de eliminação no arquivo {2}" },

    { "m1163", "J2T-139, ERRO: Não é possível gravar o pacote PL/SQL {0} em {1} ou seu script de eliminação em {2}: {3}" },

    /*
     * Type not supported
     */

    { "m1164", "Não há definições disponíveis - o tipo não é suportado no JPublisher." },

    /*
     * Unrecognizable type
     */

    { "m1165", "Não sei do que você está falando!" },

    { "m1166", "-- Instala o seguinte pacote sob {0} \n" },

    /*
     * SYS.SQLJUTL not installed
     */

    { "m1167", "Advertência: Não é possível determinar o tipo de {0} {1}. Provavelmente, você precisa instalar SYS.SQLJUTL. O banco de dados retona: {2}" },

    /*
     * General inability to determine type
     */

    { "m1168", "Adertência: Não é possível determinar o tipo de {0} {1}. Ocorreu o seguinte erro: {2}" },

    { "m1169", "J2T-144, ERRO: O tipo de Objeto SQL {0} não pode ser usado com o mapeamento atual. Ele requer as seguintes definições:\n  {1} " },

    /*
     * Style 
     */

    { "m1170", "   -style=<style property file>" },

    { "m1171", "O arquivo de propriedades de estilo faz referência a uma macro indefinida: {0}" },

    /*
     * generated names
     */

    { "m1172", "   -genpattern=<pattern_1>:<pattern_2>:<pattern_3>\n   Esta opção é usada com -sql. Por exemplo, instance,\n     -sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n   produz as classes Java EmployeeBase, EmployeeImpl e a interface Java Employee" },

    { "m1173", "O método {0} não foi publicado: {1}" },

    { "m1174", "O método {0} não foi publicado: {1}" },

    { "m1175", "O método {0} não foi publicado: {1}" },

    { "m1176", "O método de definição para o Tipo {0} não foi publicado: {1}" },

    { "m1177", "O método de obtenção para o Tipo {0} não foi publicado: {1}" },

    /*
     * IN OUT parameters
     */
    { "m1178", "   -outarguments=array|holder|return     (default: array)" },

    { "m1179", "Erro ao gerar tipos Java para retorno de parâmetros OUT ou IN OUT: {1}" },

    /*
     * Type map log option
     */
    { "m1180", "Não é possível gerar saída de log de mapa de tipos para o arquivo {0}: {1}" },

    { "m1181", "   -typemaplog=<file-name>[+]\n      Cria ou acrescenta (com +) o arquivo especificado com o log de mapa de tipos" },

  };

  /**
   * ListResourceBundle calls this method lazily, on the first lookup through this bundle, and
   * copies every pair into its own internal table. Editing the array after that first lookup does
   * not change what the bundle returns. Because the method hands back the shared static array
   * itself, each bundle instance reads the same rows. A key the caller asks for but that no row
   * holds gives null from handleGetObject. That null makes ResourceBundle try the parent bundles,
   * and getString throws MissingResourceException if none of them has the key.
   */
  public Object[][] getContents()
  {
    // Returning the field directly, rather than building a new array, means each instance reuses
    // the single table set up once when the class initialises. Row order does not matter for
    // lookups, because the pairs are placed in a map keyed by the first column. For example,
    // "m1172" stays reachable whether it is listed before or after "m1181".
    return contents;
  }
}
