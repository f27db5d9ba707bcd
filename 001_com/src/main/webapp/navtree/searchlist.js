/*
 * Lists the search hits that the search page adds one by one:
 *   list = new SearchList(name, rowHeight, highlightColor);
 *   list.addNode(name, confidence, hits, helpId, contentUrl);
 *   list.drawList(noResultsMessage); list.refreshList(); list.selectFromHelpID(helpId);
 */
function SearchList(name, rowHeight, highlightColor) {
  this.name = name;
  this.rowHeight = rowHeight;
  this.highlightColor = highlightColor;
  this.nodes = [];
  this.element = null;
}

SearchList.prototype.addNode = function (name, confidence, hits, helpId, contentUrl) {
  this.nodes.push({ name: name, confidence: parseFloat(confidence), hits: parseInt(hits, 10),
    helpId: helpId, url: contentUrl });
};

SearchList.prototype.drawList = function (noResultsMessage) {
  this.element = document.createElement("div");
  this.element.id = this.name;
  this.noResultsMessage = noResultsMessage;
  var scripts = document.getElementsByTagName("script");
  var here = scripts[scripts.length - 1];
  here.parentNode.insertBefore(this.element, here);
};

/* Best hits first: lower confidence values are closer matches. */
SearchList.prototype.refreshList = function () {
  if (!this.element) {
    return;
  }
  while (this.element.firstChild) {
    this.element.removeChild(this.element.firstChild);
  }
  if (this.nodes.length == 0) {
    this.element.appendChild(document.createTextNode(this.noResultsMessage));
    return;
  }
  this.nodes.sort(function (a, b) { return a.confidence - b.confidence; });
  for (var i = 0; i < this.nodes.length; i++) {
    var row = document.createElement("div");
    row.style.height = this.rowHeight + "px";
    var link = document.createElement("a");
    link.href = "?_nfpb=true&_pageLabel=ConsoleHelpSearchPage&helpId=" + encodeURIComponent(this.nodes[i].helpId);
    link.appendChild(document.createTextNode(this.nodes[i].name + " (" + this.nodes[i].hits + ")"));
    row.appendChild(link);
    row.setAttribute("data-help-id", this.nodes[i].helpId);
    this.element.appendChild(row);
  }
};

SearchList.prototype.selectFromHelpID = function (helpId) {
  if (!this.element) {
    return;
  }
  var rows = this.element.childNodes;
  for (var i = 0; i < rows.length; i++) {
    if (rows[i].getAttribute && rows[i].getAttribute("data-help-id") == helpId) {
      rows[i].style.backgroundColor = this.highlightColor;
    }
  }
};
