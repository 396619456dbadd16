/*
 * Holds European Portuguese wording for the translator's option help. ResourceBundle.getBundle
 * chooses it when the requested locale's language is "pt" and no more specific country bundle
 * matches. Each option contributes a range string, describing the kind of value it accepts, and a
 * description string. Two further keys give the "Causa:" and "Acção:" labels used with
 * cause/action explanations. The class only exposes its static table through getContents, and
 * ListResourceBundle turns that table into a key lookup the first time it is needed.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle derives parent bundles by trimming the locale suffix, so this class is the parent
 * of TranslatorOptionsText_pt_BR. A key missing from the Brazilian table would be answered from
 * here instead of failing. Removing or renaming a key here can therefore change Brazilian output
 * too, not only the Portuguese output. getContents returns the field itself, so every call sees
 * the same array.
 */
public class TranslatorOptionsText_pt extends ListResourceBundle
{ public Object[][] getContents() { return contents; }
  /**
   * Rows are {key, value}. Keys must match those in the other locale bundles exactly, since
   * callers look values up by name, such as "encoding.description". The escaped quotes in
   * encoding.description end up as literal quote characters, so the displayed text shows
   * "file.encoding" in quotes. The parse.range text keeps online-only and offline-only in English,
   * unlike the Brazilian variant. Letters such as ç and ã are written directly in the source, so
   * the file must be compiled with the encoding it was saved in, or the displayed text will be
   * garbled. A null key or value would make ListResourceBundle throw NullPointerException on load.
   */
  final static Object[][] contents =
  { { "cause",      "Causa:" },
    { "action",     "Acção:" },

    { "help.description", "mostrar sinopse do auxílio" },
    { "version.description", "mostrar versão do build" },

    { "props.range", "nome do ficheiro" },
    { "props.description", "nome do ficheiro de propriedades a partir do qual serão carregadas as opções" },

    { "compile.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compile.description", "Activar ou desactivar a compilação dos ficheiros Java gerados" },

    { "profile.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "profile.description", "Activar ou desactivar a personalização de perfis" },

    { "status.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "status.description", "Activar ou desactivar a apresentação de estado imediata do processamento de SQLJ" },

    { "log.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "log.description", "Indicador que permite ao utilizador transmitir diários do compilador de java para correspondência de números de linha" },

    { "v.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "v.description", "Pedir informações sobre correspondência de linhas em modo verboso" },

    { "linemap.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description", "Activar ou desactivar a instrumentação de ficheiros de classes com números de linha a partir de ficheiros de origem sqlj." },

    { "jdblinemap.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description", "Funcionalidade semelhante a -linemap, mas é utilizado o nome de ficheiro Java e o ficheiro .sqlj é copiado sobre o ficheiro .java. Assim, é possível utilizar JDB nas classes instrumentadas." },

    { "checksource.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description", "Activar ou desactivar a verificação do ficheiro de origem (.sqlj e .java) na decifração de tipos." },

    { "checkfilename.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description", "Activar ou desactivar a verificação da correspondência entre o nome do ficheiro de origem de uma classe pública e o nome da classe Java." },

    { "codegen.range", "iso, oracle ou nome de classe Java" },
    { "codegen.description", "Designação de um gerador de código. O nome ansi é sinónimo de iso. É ainda possível que seja o nome de uma classe Java que implemente sqlj.framework.codegen.CodeGeneratorFactory. Utilizado para gerar ficheiros .java e .ser a partir de código .sqlj." },

    { "parse.range", "online-only, offline-only, ambos, nenhum ou nome da classe Java" },
    { "parse.description", "Designação do mecanismo de análise de SQL. É possível que seja o nome da classe Java que implementa sqlj.framework.checker.SimpleChecker e tenha um criador com zero argumentos. É utilizado na análise de instruções de SQL incorporadas em programas de SQLJ." },

    { "bind-by-identifier.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "bind-by-identifier.description", "Quando esta opção é definida como true, várias ocorrências da mesma variável host na instrução de SQL são reconhecidas e tratadas como um único parâmetro. Caso contrário, várias ocorrências da mesma variável host são tratadas como parâmetros diferentes." },

    { "explain.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "explain.description", "Activar ou desactivar explicações de causa/acção nas mensagens de erro." },

    { "ser2class.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description", "Activar ou desactivar a conversão de perfis sequenciados em ficheiros de classes. É possível que seja necessário para a execução de executáveis SQLJ em determinados navegadores." },

    { "encoding.range", "codificações Java" },
    { "encoding.description", "Especifica a codificação de entrada e saída de dados dos ficheiros de origem. Se esta opção não for especificada, a codificação dos ficheiros será obtida a partir da propriedade do sistema \"file.encoding\"." },

    { "d.range", "directório" },
    { "d.description", "Raiz do directório na qual serão colocados os ficheiros *.ser gerados. Esta opção também é transmitida ao compilador de Java." },

    { "compiler-executable.range",    "nome do ficheiro" },
    { "compiler-executable.description", "Nome do executável do compilador de Java" },

    { "compiler-encoding-flag.range",    "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Especifica se o compilador de Java compreende ou não o indicador -encoding" },

    { "compiler-pipe-output-flag.range",    "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Especifica se o compilador de Java reconhece ou não a propriedade do sistema javac.pipe.output" },

    { "compiler-output-file.range",    "nome do ficheiro" },
    { "compiler-output-file.description", "Nome do ficheiro que captura a saída de dados do compilador de Java. Se não for fornecido, a saída de dados será esperada em stdout." },

    { "default-customizer.range",    "nome da classe Java" },
    { "default-customizer.description", "Nome do personalizador de perfis que será utilizado por omissão." },
  };
}
