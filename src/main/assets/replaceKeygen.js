(function () {
    var keygen = document.getElementsByTagName('keygen')[0];
    if (!keygen) {
        return 'sin keygen';
    }
    var input = document.createElement('input');
    input.type = 'hidden';
    input.name = keygen.getAttribute('name');
    input.value = '%s';
    keygen.parentNode.replaceChild(input, keygen);
    return 'ok';
})();
