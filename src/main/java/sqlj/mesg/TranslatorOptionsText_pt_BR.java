/*
 * Provides Brazilian Portuguese help text for the translator's options, selected when the
 * requested locale is pt_BR. Lookups go through ResourceBundle: getString("compile.description")
 * first checks this table. Only when a key is absent does the lookup move to the parent bundle for
 * language "pt". The table covers the cause/action labels plus a range and a description entry for
 * each option. getContents simply returns that table for ListResourceBundle to index once, on
 * first use.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle rather than using a properties file means the strings are compiled
 * into the class and loaded from the classpath like any other class. This is the most specific of
 * the three bundles, so it wins over TranslatorOptionsText_pt for every key it defines. Because it
 * defines the same keys, the Portuguese parent supplies text only if an entry is later removed
 * here.
 */
public class TranslatorOptionsText_pt_BR extends ListResourceBundle
{ public Object[][] getContents() { return contents; }
  /**
   * Each entry pairs a key with its displayed String. Every boolean option's range lists the
   * spellings yes,no, true,false, on,off, 1,0 as text, while description entries explain the
   * option's effect. Keys must stay identical to the other locales' keys, since a lookup of
   * "d.range" expects the same name everywhere; here it yields "diretório". The escaped quotes
   * around file.encoding in encoding.description become literal quote marks. Accented letters are
   * stored as literal characters, so the compiler must read the source in the encoding it was
   * saved in. A null key or value would make ListResourceBundle throw NullPointerException when it
   * builds its map.
   */
  final static Object[][] contents =
  { { "cause",      "Causa:" },
    { "action",     "Ação:" },

    { "help.description", "mostrar resumo da ajuda" },
    { "version.description", "mostrar a versão do build" },

    { "props.range", "nome de arquivo" },
    { "props.description", "o nome do arquivo de propriedades do qual as opções devem ser carregadas" },

    { "compile.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compile.description", "Ativar ou desativar a compilação de arquivos Java gerados" },

    { "profile.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "profile.description", "Ativar ou desativar a personalização de perfil" },

    { "status.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "status.description", "Ativar ou desativar a exibição de status imediata do processamento SQLJ" },

    { "log.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "log.description", "Flag que permite ao usuário passar logs do compilador java para o mapeamento de números de linhas" },

    { "v.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "v.description", "Solicitar informações sobre mapeamento de linha verbosa" },

    { "linemap.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description", "Ativar ou desativar a instrumentação de arquivos de classe com números de linha de arquivos de origem sqlj." },

    { "jdblinemap.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description", "Funcionalidade semelhante a -linemap, exceto pelo fato de que o nome de arquivo é utilizado, e o arquivo .sqlj é copiado sobre o arquivo .java. Isso permite que o JDB seja utilizado nas classes instrumentadas." },

    { "checksource.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description", "Ativar ou desativar verificação de arquivo de origem (.sqlj e .java) ao resolver tipos." },

    { "checkfilename.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description", "Ativar ou desativar a verificação de que o nome do arquivo de origem de uma classe pública corresponde ao nome da classe Java." },

    { "codegen.range", "iso, oracle ou um nome de classe Java" },
    { "codegen.description", "Designação de um gerador de código. O nome ansi é sinônimo com iso. Poderá também ser um nome de classe Java implementando sqlj.framework.codegen.CodeGeneratorFactory. Usado para gerar arquivos .java e .ser a partir do código .sqlj." },

    { "parse.range", "somente on-line, somente off-line, ambos, nenhum ou um nome de classe Java" },
    { "parse.description", "Designação do mecanismo de parse SQL. O nome da classe Java pode ser o nome de uma classe Java implementando sqlj.framework.checker.SimpleChecker e ter um construtor de argumento zero. Utilizado para efetuar parse de instruções SQL incorporadas em programas SQLJ." },

    { "bind-by-identifier.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "bind-by-identifier.description", "Quando esta opção é definida como true (verdadeiro), diversas ocorrências da mesma variável host na instrução SQL são reconhecidas e tratadas como um único parâmetro. Caso contrário, elas são tratadas como parâmetros distintos." },

    { "explain.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "explain.description", "Ativar ou desativar explicações de causa/ação em mensagens de erro." },

    { "ser2class.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description", "Ativar ou desativar a conversão de perfis serializados em arquivos de classe. Isso poderá ser necessário para rodar executáveis SQLJ em determinados browsers." },

    { "encoding.range", "Codificações Java" },
    { "encoding.description", "Especifica a codificação de entrada e saída de arquivos de origem. Se esta opção não for especificada, a codificação de arquivo será retirada da propriedade do sistema \"file.encoding\"." },

    { "d.range", "diretório" },
    { "d.description", "Diretório-raiz em que os arquivos *.ser gerados são colocados. Esta opção também é passada para o compilador Java." },

    { "compiler-executable.range",    "nome de arquivo" },
    { "compiler-executable.description", "Nome do executável do compilador Java" },

    { "compiler-encoding-flag.range",    "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Especifica se o compilador Java entende ou não o flag -encoding" },

    { "compiler-pipe-output-flag.range",    "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Especifica se o compilador Java reconhece ou não a propriedade do sistema javac.pipe.output" },

    { "compiler-output-file.range",    "nome de arquivo" },
    { "compiler-output-file.description", "Nome do arquivo que captura a saída do compilador Java. Se não for fornecido, a saída será esperada em stdout." },

    { "default-customizer.range",    "Nome da classe Java" },
    { "default-customizer.description", "Nome do personalizador de perfil que deve ser usado por default." },
  };
}
