/*
 * Supplies the Russian text for the program's messages, as key/value rows served through the
 * standard ListResourceBundle lookup. ResourceBundle.getBundle picks this class for a Russian
 * locale because of its _ru suffix. It then answers getString(key) from the rows here, and looks
 * in the parent bundle for any key this table does not define. Keys made only of digits hold error
 * and warning texts. Keys beginning with "m" hold usage and help lines together with further
 * diagnostics. Callers fill in the numbered placeholders when they format the text.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Each row is a two-element pair of String key and String value. ListResourceBundle turns the rows
 * into a map, so a repeated key would leave only the later row visible, and a null key or value
 * makes loading fail with NullPointerException. A value must stay a String, because getString
 * casts it and any other type raises ClassCastException. The keys must match, character for
 * character, the ones the callers look up, including letter suffixes such as "m1159a". A renamed
 * key is not an error here: the lookup falls back to the parent bundle or throws
 * MissingResourceException. Several keys such as "m1173" to "m1175" share the same text, but each
 * is still looked up separately, so merging them would break callers that ask for the removed
 * keys.
 */
public class JPubMessagesText_ru extends ListResourceBundle {

    /**
     * ListResourceBundle calls this method when it first needs a value and builds its lookup map
     * from the array returned, so the rows are read at that point rather than on every getString
     * call. The method returns the static field directly, so every instance and every call share
     * the one array.
     */
    public Object[][] getContents() {
        // The same static array is returned on every call; no copy is made. Placeholders such as
        // {0}, {1} and {2} are argument positions supplied by the caller. A translation can
        // reorder them inside a sentence but must keep the same indices, or the wrong value is
        // shown. The apostrophes around the braces in key "155" are MessageFormat quoting, so
        // they must stay as written when that text is changed.
        // Embedded "\n" breaks a message into several printed lines. Leading spaces indent the
        // help output, so they belong to the text and should stay when a line is reworded.
        return contents;
    }

    // Translated messages
    static final Object[][] contents = {
        // LOCALIZE THIS
        {
            "105",
            "ОШИБКА: Метод \"{0}\" не сгенерирован, так как в нем используется не поддерживаемый в настоящее время тип"
        },
        {"107", "ОШИБКА: Опция -methods={0} не допустима"},
        {"108", "ОШИБКА: Опция -case={0} не допустима"},
        {"109", "ОШИБКА: Опция -implements={0} не допустима"},
        {"110", "ОШИБКА: Опция -mapping={0} не допустима"},
        {"112", "ОШИБКА: Опция -numbertypes={0} не допустима"},
        {"113", "ОШИБКА: Опция -lobtypes={0} не допустима"},
        {"114", "ОШИБКА: Опция -builtintypes={0} не допустима"},
        {
            "117",
            "ОШИБКА: Для пакета {0} ничего не сгенерировано, так как не было указано \"-methods=true\""
        },
        {"119", "ОШИБКА: Опция -usertypes={0} не допустима"},
        {"121", "ОШИБКА: Невозможно прочитать файл свойств \"{0}\""},
        {
            "122",
            "ПРЕДУПРЕЖДЕНИЕ: Запрошены классы данных SQLData, которые могут не быть переносимыми"
        },
        {
            "126",
            "ВНУТРЕННЯЯ ОШИБКА: Несоответствие индекса метода для типа {0}. Ожидалось {1} метод(-ов), найдено {2} метод(-ов)"
        },
        {
            "130",
            "ОШИБКА: Тип элемента массива {0} не поддерживается"
        },
        {
            "131",
            "Исключение SQL: {0} при регистрации {1} в качестве драйвера JDBC"
        },
        {
            "132",
            "Невозможно зарегистрировать {0} в качестве драйвера JDBC"
        },
        {
            "150",
            "Недопустимое значение для -compatible: {0}. Должно быть указано ORAData или CustomDatum."
        },
        {
            "151",
            "Недопустимое значение для -access: {0}. Должно быть указано public, protected или package."
        },
        {
            "152",
            "Предупреждение: Интерфейс oracle.sql.ORAData не поддерживается этим драйвером JDBC. Вместо него будет использоваться oracle.sql.CustomDatum. Во избежание появления этого сообщения в будущем используйте -compatible=CustomDatum."
        },
        {
            "153",
            "Недопустимое значение для -context: {0}. Должно быть указано generated или DefaultContext."
        },
        {
            "154",
            "Недопустимое значение -gensubclass: {0}. Должно быть присвоено значение true, false, force или call-super."
        },
        {
            "155",
            "Неверный формат задания параметра: :'{'{0}'}'. Используйте формат :'{'<имя параметра> <имя типа SQL>'}', например, :'{'empno NUMBER'}'. "
        },

        {"m1092", "   Специф. типа состоит из одного-трех имен, разделенных двоеточиями."},
        {"m1093", "   Первое имя представляет собой тип SQL для трансляции."},
        {
            "m1094",
            "   Необязательное второе имя представляет собой соответствующий класс Java."
        },
        {
            "m1095",
            "   Необязательное третье имя представляет собой класс, генерируемый JPub,"
        },
        {
            "m1096",
            "   если оно отличается от второго имени."
        },
        {"m1097", "   Например:"},
        {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
        {
            "m1099",
            "   -encoding=<кодирование Java файла -input и генерируемых файлов>"
        },
        {"m1101", "Вызов:"},
        {"m1102", "   jpub <параметры>"},
        {
            "m1103",
            "JPub генерирует исходный код на Java или SQLJ для следующих элементов SQL:"
        },
        {"m1104", "   типы объектов, типы коллекций, пакеты."},
        {
            "m1105",
            "   Типы и пакеты, которые должны быть обработаны Jpub, могут быть перечислены в файле -input"
        },
        {
            "m1106",
            "Требуется следующий параметр: "
        },
        {
            "m1107",
            "   -props=<файл свойств, из которого загружаются параметры>"
        },
        {"m1108", "   -driver=<драйвер JDBC>"},
        {"m1109", "   -input=<входной файл>"},
        {"m1110", "   -sql=<список элементов sql>"},
        {"m1111", "Другие параметры:"},
        {"m1112", "   -case=mixed|same|lower|upper (регистр=смешанный|одинаковый|нижний|верхний)"},
        {"m1113", "   -errors=<файл вывода сообщений об ошибках>"},
        {"m1114", "   -implements=customdatum|sqldata"},
        {
            "m1115",
            "    (что реализуют генерируемые классы: oracle.sql.CustomDatum или java.sql.SQLData)"
        },
        {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
        {"m1117", "   -dir=<базовый каталог для генерирования файлов Java>"},
        {"m1118", "   -outtypes=<файл выходных типов>"},
        {"m1119", "   -package=<имя пакета>"},
        {"m1120", "   -omit_schema_names"},
        {"m1121", "   -url=<URL JDBC>"},
        {"m1122", "   -user=<имя пользователя>/<пароль>"},
        {
            "m1123",
            "   Содержимое файла -input может быть простым, например:"
        },
        {"m1124", "      Персона SQL"},
        {"m1125", "      Сотрудник SQL"},
        {
            "m1126",
            "   Типы и пакеты, которые должны быть обработаны Jpub, могут также быть перечислены с помощью параметра -sql"
        },
        {
            "m1127",
            "   Например, -sql=a,b:c,d:e:f эквивалентно строкам файла -input:"
        },
        {"m1128", "      SQL a"},
        {"m1129", "      SQL b AS c"},
        {"m1130", "      SQL d GENERATE e AS f"},
        {"m1131", "      (по умолчанию: oracle.jdbc.OracleDriver)"},
        {"m1132", "      (по умолчанию: jdbc:oracle:oci8:@)"},
        {
            "m1133",
            "   -methods=none|named|all|overload|unique[,overload|unique] \n"
            + "      (по умолчанию: all,overload)"
        },
        {"m1134", "   -builtintypes=jdbc|oracle"},
        {"m1135", "   -lobtypes=oracle|jdbc"},
        {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
        {"m1137", "   -usertypes=oracle|jdbc"},
        {
            "m1138",
            "   Следующие параметры определяют, какие типы Java генерируются"
        },
        {
            "m1139",
            "   для представления типов lob, определенных пользователем типов SQL, числовых и других типов:"
        },
        {"m1150", "   -compatible=ORAData|CustomDatum"},
        {"m1151", "   -access=public|protected|package"},
        {"m1152", "   -context=generated|DefaultContext"},
        {
            "m1153",
            "J2T-126, ОШИБКА: Данная запись в карте типов \"{0}:{1}\" является недопустимой. Она должна иметь форму:\n"
            + "   \"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\""
        },
        {
            "m1154",
            "ОШИБКА: Запрос для подкласса пользователя {0}. Типы коллекций не могут переопределяться пользователями."
        },
        {
            "m1155",
            "   -addtypemap=<неявный тип sql>:<класс упаковщика java>"
        },
        {
            "m1156",
            "   -addtypemap=<тип plsql>:<java>:<тип sql>:<sql2plsql>:<plsql2sql>"
        },
        {"m1157", "   -plsqlmap=true|false|always   - управляет созданием упаковщиков PL/SQL"},
        {
          "m1158",
          "   -plsqlfile=<сценарий упаковщика PL/SQL>[,<сценарий удаления упаковщика PL/SQL>]"
        },
        {"m1159", "   -plsqlpackage=<пакет для генерирования кода PL/SQL>"},
        {"m1159a", "   -proxyclasses=<имена файлов .jar или классов> - генерируется код прокси PL/SQL"},
        {"m1159b", "   -proxyclasses@server=<имена пакетов Java или классов> - код прокси-сервера"},
        {"m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload]  - параметры кода прокси"},
        {"m1159d", "   -java=<имена пакетов Java или классов> - генерируется упаковщик для вызова Java собственно в БД" },
        {"m1159e", "   -proxywsdl=<url> - из документа WSDL генерируется код java для клиента и код прокси PL/SQL" },
        {
            "m1160",
            "J2T-118, ПРЕДУПРЕЖДЕНИЕ: Для пакета {0} генерирование не выполнено, т.к. не обнаружено ни одного метода"
        },
        {
            "m1161",
            "Проверьте среду JDBC. JPublisher не может определить подпись oracle.sql.REF::getConnection()"
        },
        {
            "m1162",
            "J2T-138, ПРИМЕЧАНИЕ: Пакет PL/SQL {0} записан в файл {1}. Сценарий удаления записан в файл {2}"
        },
        {
            "m1163",
            "J2T-139, ОШИБКА: Невозможно записать пакет PL/SQL {0} в {1} либо его сценарий удаления в {2}: {3}"
        },
        {
            "m1164",
            "Значения параметров недоступны - тип не поддерживается в JPublisher."
        },
        {
            "m1165",
            "Непонятно, о чем идет речь!"
        },
        {
           "m1166",
           "-- устанавливает следующий пакет в {0} \n"
        },
        {
          "m1167",
          "Предупреждение: Невозможно определить, к какому типу относится {0} {1}. Вероятно, требуется установить SYS.SQLJUTL. База данных возвратила: {2}"
        },
        {
          "m1168",
          "Предупреждение: Невозможно определить, к какому типу относится {0} {1}. Возникла следующая ошибка: {2}"
        },
        {
          "m1169",
          "J2T-144, ОШИБКА: Тип объекта SQLJ {0} не может использоваться при текущем отображении. Для него требуются следующие значения параметров:\n  {1} "
        },
        {
          "m1170",
          "   -style=<файл свойств стиля>"
        },
        {
          "m1171",
          "Файл свойств -style ссылается на макрос, для которого нет определения: {0}"
        },
        {
          "m1172",
          "   -genpattern=<pattern_1>:<pattern_2>:<pattern_3>\n"
          + "   Этот параметр используется вместе с -sql. Например,\n"
          + "     -sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n"
          + "   создает классы Java 'EmployeeBase', 'EmployeeImpl' и интерфейс 'Java Employee'"
        },
        { "m1173"  , "Метод {0} не опубликован: {1}" },
        { "m1174"  , "Метод {0} не опубликован: {1}" },
        { "m1175"  , "Метод {0} не опубликован: {1}" },
        { "m1176"  , "Метод присвоения значения для типа {0} не опубликован: {1}" },
        { "m1177"  , "Метод считывания значения для типа {0} не опубликован: {1}" },
        { "m1178" , "   -outarguments=array|holder|return     (по умолчанию: array)"},
        { "m1179" , "Ошибка при генерировании типов Java для возврата параметров OUT или IN OUT: {1}"},
        {"m1180",
            "Невозможно вывести журнал typemap в файл {0}: {1}"},
        {"m1181",
            "   -typemaplog=<имя-файла>[+]\n" +

                "      Создать или добавить (с помощью +) указанный файл с журналом карты типов"}
        // END OF MATERIAL TO LOCALIZE
    };
}
