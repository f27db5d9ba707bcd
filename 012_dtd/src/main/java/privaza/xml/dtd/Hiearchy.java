package privaza.xml.dtd;

/**
 * A node of the tree Classifier builds. The node holds one attribute group; the left subtree
 * groups the lists that hold it, the right subtree those that do not.
 */
public class Hiearchy {

  public Hiearchy leftChild;
  public Hiearchy rightChild;
  private AttList attList;

  public Hiearchy(Hiearchy leftChild, Hiearchy rightChild) {
    this.leftChild  = leftChild;
    this.rightChild = rightChild;
  }

  public AttList getAttList() {
    return attList;
  }

  public void setAttList(AttList attList) {
    this.attList = attList;
  }

  /**
   * Number of nodes, that is groups, in this tree.
   */
  public int size() {
    int size = 1;
    if(leftChild != null) {
      size += leftChild.size();
    }
    if(rightChild != null) {
      size += rightChild.size();
    }

    return size;
  }

  /**
   * Number of attribute definitions held over all nodes of this tree; a group shared by several
   * elements counts once.
   */
  public int codeSize() {
    int size = attList.size();
    if(leftChild != null) {
      size += leftChild.codeSize();
    }
    if(rightChild != null) {
      size += rightChild.codeSize();
    }

    return size;
  }
}
