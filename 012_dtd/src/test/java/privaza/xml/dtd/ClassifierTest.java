package privaza.xml.dtd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassifierTest {

  @TempDir
  Path dir;

  /**
   * id is shared by doc, section and para, lang by doc and section: the tree is
   * {id} -left-> {lang} -left-> {x}, with {id} -right-> {kind}, so 4 groups holding 4 definitions
   * against 4 elements holding 7.
   */
  @Test
  void printsChainsAndSizesOfSharedGroups() throws Exception {
    String printed = classify(
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
        "<!-- a small document type -->",
        "<!ELEMENT doc (section+ | note)*>",
        "<!ELEMENT section (title, para*)>",
        "<!ELEMENT para (#PCDATA)>",
        "<!ELEMENT note EMPTY>",
        "<!ATTLIST doc id CDATA #IMPLIED lang CDATA 'en' x (a|b) #REQUIRED>",
        "<!ATTLIST section id CDATA #IMPLIED",
        "                  lang CDATA 'en'>",
        "<!ATTLIST para id CDATA #IMPLIED>",
        "<!ATTLIST note kind NOTATION (gif | jpg) #FIXED \"gif\">");

    assertEquals(String.join("\n",
        "doc",
        "[[AttDef:id], [AttDef:lang], [AttDef:x]]",
        "section",
        "[[AttDef:id], [AttDef:lang]]",
        "para",
        "[[AttDef:id]]",
        "note",
        "[[AttDef:kind]]",
        "Original Hiearchy Size: 4",
        "Original Code Size:     7",
        "Hiearchy Size:          4",
        "Code Size:              4",
        ""), printed);
  }

  /**
   * The same enumeration or notation list in another order is the same type, so align, declared
   * by all three elements, is one group and format, declared by two, the group below it.
   */
  @Test
  void sharesEnumerationsWhateverTheTokenOrder() throws Exception {
    String printed = classify(
        "<!ATTLIST pic align (left|right|center) 'left' format NOTATION (gif|png) #REQUIRED>",
        "<!ATTLIST caption align (right|left|center) 'left' format NOTATION (png|gif) #REQUIRED>",
        "<!ATTLIST box align (center|right|left) 'left'>");

    assertEquals(String.join("\n",
        "pic",
        "[[AttDef:align], [AttDef:format]]",
        "caption",
        "[[AttDef:align], [AttDef:format]]",
        "box",
        "[[AttDef:align]]",
        "Original Hiearchy Size: 3",
        "Original Code Size:     5",
        "Hiearchy Size:          2",
        "Code Size:              2",
        ""), printed);
  }

  @Test
  void dtdWithoutAttListsPrintsEmptySizes() throws Exception {
    String printed = classify(
        "<!ELEMENT doc (para*)>",
        "<!ELEMENT para (#PCDATA)>");

    assertEquals(String.join("\n",
        "Original Hiearchy Size: 0",
        "Original Code Size:     0",
        "Hiearchy Size:          0",
        "Code Size:              0",
        ""), printed);
  }

  @Test
  void missingDtdFileFails() {
    String missing = dir.resolve("missing.dtd").toString();

    assertThrows(FileNotFoundException.class, () -> Classifier.main(new String[] {missing}));
  }

  /**
   * Writes the lines to doc.dtd and returns what the classifier prints for it.
   */
  private String classify(String... lines) throws Exception {
    Path dtd = dir.resolve("doc.dtd");
    Files.write(dtd, (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));

    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      Classifier.main(new String[] {dtd.toString()});
    } finally {
      System.setOut(out);
    }
    return buf.toString("UTF-8").replace(System.lineSeparator(), "\n");
  }
}
