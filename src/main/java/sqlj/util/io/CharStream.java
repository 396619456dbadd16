package sqlj.util.io;

import java.io.IOException;

/**
 * A character source for token managers: characters are read one by one, a token begins at
 * BeginToken, its text is GetImage, and backup returns characters to the stream. Lines and
 * columns count from 1. readChar throws IOException at the end of the input.
 */
public interface CharStream
{
  char readChar() throws IOException;

  char BeginToken() throws IOException;

  void backup(int amount);

  String GetImage();

  char[] GetSuffix(int len);

  int getBeginLine();

  int getBeginColumn();

  int getEndLine();

  int getEndColumn();

  void Done();
}
