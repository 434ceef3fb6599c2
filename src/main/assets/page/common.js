// 各页面共用：返回键与更新完成由原生调用，show 显示原生交给页面的数据
var $ = {
    onBack: function () {
        native.back();
    },
    onUpdateComplete: function (request) {
        show('update', request);
    }
};

function show(id, data) {
    var element = document.getElementById(id) || document.body.appendChild(document.createElement('pre'));
    element.id = id;
    element.textContent = JSON.stringify(data);
}
