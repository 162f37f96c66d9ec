// The web pages' shared helpers: the bridge to their screen (DWebView: _dsbridge.call), the app's server
// (its address from the screen's "base" object), values handed from page to page (localStorage), small views.
function call(name, arg) { return _dsbridge.call(name, JSON.stringify(arg === undefined ? '' : arg)); }
function base(name, arg) { return call('base.' + name, arg); }
function me() { return base('getUserId'); }
function toast(text) { base('showToastJs', text); }
function item(key, value) {
    if (value === undefined) { return localStorage.getItem(key) || ''; }
    localStorage.setItem(key, value);
}
function post(path, params, done, fail) {
    params = params || {};
    params.format = 'json';
    params.LOGIN = base('getLOGINJs');
    params.SECURELOGIN = base('getSECURELOGINJs');
    params.appId = 'app008';
    var query = [];
    for (var k in params) { query.push(encodeURIComponent(k) + '=' + encodeURIComponent(params[k] == null ? '' : params[k])); }
    var x = new XMLHttpRequest();
    x.open('POST', base('getServer') + path.replace(/^\//, ''));
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.onload = function () {
        var reply = JSON.parse(x.responseText);
        if (reply.header.retCode === '000000') { if (done) { done(reply.body); } }
        else if (fail) { fail(reply.header); }
        else { toast(reply.header.retMsg); }
    };
    x.onerror = function () { toast('网络繁忙，请稍后重试'); };
    x.send(query.join('&'));
}
function $(id) { return document.getElementById(id); }
function esc(s) { return String(s == null ? '' : s).replace(/[&<>"']/g, function (c) { return '&#' + c.charCodeAt(0) + ';'; }); }
function show(id, list, row) { $(id).innerHTML = list && list.length ? list.map(row).join('') : '<p class="none">暂无数据</p>'; }
function img(name) { return name ? base('getServer') + 'FileService/show/' + name : ''; }
function values(ids) { var o = {}; ids.forEach(function (k) { o[k] = $(k).value.trim(); }); return o; }
// the first empty field's message shown, or true when all are filled
function filled(o, messages) {
    for (var k in messages) { if (!o[k]) { toast(messages[k]); return false; } }
    return true;
}
function set(ids, o) { ids.forEach(function (k) { if (o[k] != null) { $(k).value = o[k]; } }); }
// a video row with the actions of the video lists (the page defines what the links do through act)
function videoRow(v) {
    return '<div class="row"><b onclick="act(\'open\',' + esc(JSON.stringify(v.id)) + ')">' + esc(v.title) + '</b>'
        + (v.coverImg ? '<img src="' + img(v.coverImg) + '">' : '')
        + '<p>' + esc(v.introduction) + (Number(v.price) > 0 ? ' ￥' + esc(v.price) : '') + '</p>'
        + '<a onclick="act(\'person\',' + esc(JSON.stringify(v.id)) + ')">' + esc(v.person && v.person.userName) + '</a> '
        + '赞 ' + esc(v.praiseNum) + ' <a onclick="act(\'comment\',' + esc(JSON.stringify(v.id)) + ')">评论 ' + esc(v.evaluationNum) + '</a> '
        + '<a onclick="act(\'share\',' + esc(JSON.stringify(v.id)) + ')">分享</a></div>';
}
// the common video actions: open (small video natively, others on the detail page), person, comment, share
var videos = {};
function keep(list) { (list || []).forEach(function (v) { videos[v.id] = v; }); return list; }
function act(what, id) {
    var v = videos[id];
    if (what === 'open') {
        if (v.videoType === 'SMALL_VIDEO') { call('smallVideo', v.id); } else { item('video-id', v.id); call('goAgriTechVideoDetail', v.id); }
    } else if (what === 'person') {
        if (window.personMethod !== '') { item('person-id', v.userAccId); call(window.personMethod || 'toPersonHomePage', v.userAccId); }
    } else if (what === 'comment') {
        item('comment-object-id', v.id); call('goEvalOper', v.id);
    } else {
        call('share', {id: v.id, title: v.title, introduction: v.introduction || '', coverImg: v.coverImg || ''});
    }
}
