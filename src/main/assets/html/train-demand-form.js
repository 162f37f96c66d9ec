// The training-demand form of train-improve-demand.html and train-send-train-needs.html (one form, two screens).
var fields = ["title", "trainType", "number", "address", "trainTime", "content", "contact", "tel"];
function setTel(tel) { if (!$("tel").value) { $("tel").value = tel; } }
post("/agsrv/trainorg/getOrgTypes", {}, function (b) {
    $("trainType").innerHTML = b.list.map(function (t) { return "<option>" + esc(t.name) + "</option>"; }).join("");
    if (item("demand-id")) { post("/agsrv/traindemand/getDemandDetail", {id: item("demand-id")}, function (d) { set(fields, d.demand); }); }
});
function save() {
    var d = values(fields);
    if (!filled(d, {title: "请输入培训主题", number: "请输入培训人数", content: "请输入需求说明", tel: "请输入联系电话"})) { return; }
    if (!/^\d+$/.test(d.number)) { toast("培训人数须为数字"); return; }
    d.id = item("demand-id"); d.userAccId = me();
    post("/agsrv/traindemand/saveDemand", d, function () { call('saveClose'); });
}
