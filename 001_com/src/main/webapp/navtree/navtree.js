/*
 * Draws the help TOC that the TOC page adds node by node:
 *   tree = new NavTree(elementId); tree.addNode(nodeId, parentId, name, helpId, url);
 *   tree.drawTree(); tree.selectFromHelpID(helpId);
 */
function NavTree(elementId) {
  this.elementId = elementId;
  this.nodes = [];
  this.byId = {};
}

NavTree.prototype.addNode = function (nodeId, parentId, name, helpId, url) {
  var node = { id: nodeId, parent: parentId, name: name, helpId: helpId, url: url, children: [] };
  this.nodes.push(node);
  this.byId[nodeId] = node;
  if (parentId != null && this.byId[parentId]) {
    this.byId[parentId].children.push(node);
  }
};

NavTree.prototype.drawTree = function () {
  var root = document.getElementById(this.elementId);
  if (!root) {
    return;
  }
  var list = document.createElement("ul");
  for (var i = 0; i < this.nodes.length; i++) {
    if (this.nodes[i].parent == null || !this.byId[this.nodes[i].parent]) {
      list.appendChild(this.drawNode(this.nodes[i]));
    }
  }
  root.appendChild(list);
};

NavTree.prototype.drawNode = function (node) {
  var item = document.createElement("li");
  var link = document.createElement("a");
  link.href = node.url;
  link.id = this.elementId + "_" + node.id;
  link.appendChild(document.createTextNode(node.name));
  item.appendChild(link);
  if (node.children.length > 0) {
    var list = document.createElement("ul");
    for (var i = 0; i < node.children.length; i++) {
      list.appendChild(this.drawNode(node.children[i]));
    }
    item.appendChild(list);
  }
  return item;
};

NavTree.prototype.selectFromHelpID = function (helpId) {
  for (var i = 0; i < this.nodes.length; i++) {
    var link = document.getElementById(this.elementId + "_" + this.nodes[i].id);
    if (link) {
      link.style.fontWeight = this.nodes[i].helpId == helpId ? "bold" : "normal";
    }
  }
};
