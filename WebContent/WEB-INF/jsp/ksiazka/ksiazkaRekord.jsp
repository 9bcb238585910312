<h2><spring:message code="ksiazka.tytul"/>: <c:out value="${pageTitleList[page]}"/> (${page + 1}/${pageCount})</h2>
<form:form modelAttribute="ksiazkaCommand" method="post" action="ksiazkaRekord.html" enctype="multipart/form-data">
  <input type="hidden" name="row" value="-1"/>
  <c:choose>
  <c:when test="${page == 0}">
    <table>
      <tr><td><spring:message code="etykieta.tytul"/></td><td><form:input path="ksiazka.tytul" size="50"/></td></tr>
      <tr><td><spring:message code="etykieta.dzial"/></td><td>
        <form:select path="ksiazka.dzial">
          <form:option value="-1" label=""/>
          <form:options items="${dzialList}" itemValue="id" itemLabel="nazwa"/>
        </form:select></td></tr>
      <tr><td><spring:message code="etykieta.wydawnictwo"/></td><td>
        <form:select path="ksiazka.wydawnictwo">
          <form:option value="-1" label=""/>
          <form:options items="${wydawnictwoList}" itemValue="id" itemLabel="nazwa"/>
        </form:select></td></tr>
      <tr><td><spring:message code="etykieta.plik"/></td><td><input type="file" name="plik"/>
        <c:if test="${not empty ksiazkaCommand.ksiazka.typPlik}">(<c:out value="${ksiazkaCommand.ksiazka.typPlik.label}"/>)</c:if></td></tr>
    </table>
  </c:when>
  <c:when test="${page == 1}">
    <table class="lista">
      <tr><th><spring:message code="etykieta.imie"/></th><th><spring:message code="etykieta.nazwisko"/></th><th></th></tr>
      <c:forEach items="${ksiazkaCommand.ksiazka.listaAutorow}" var="a" varStatus="s">
      <tr><td><c:out value="${a.imie}"/></td><td><c:out value="${a.nazwisko}"/></td><td>
        <button type="submit" name="page" value="EdycjaAutor" onclick="this.form.row.value=${s.index}"><spring:message code="przycisk.edytuj"/></button>
        <button type="submit" name="page" value="UsunAutor" onclick="this.form.row.value=${s.index}"><spring:message code="przycisk.usun"/></button>
      </td></tr>
      </c:forEach>
    </table>
    <p><spring:message code="etykieta.imie"/> <form:input path="autor.imie"/>
       <spring:message code="etykieta.nazwisko"/> <form:input path="autor.nazwisko" list="autorzy" autocomplete="off" oninput="podpowiedz(this)"/>
       <datalist id="autorzy"></datalist>
       <button type="submit" name="page" value="ZapiszAutor"><spring:message code="przycisk.zapiszAutor"/></button></p>
    <script>
    function podpowiedz(pole) {
      fetch('<c:url value="/listy"/>?pole=nazwisko&q=' + encodeURIComponent(pole.value))
        .then(function (r) { return r.ok ? r.text() : ''; })
        .then(function (tekst) {
          var lista = document.getElementById('autorzy');
          lista.innerHTML = '';
          tekst.split('\n').forEach(function (wiersz) {
            if (wiersz) { var o = document.createElement('option'); o.value = wiersz.split(' ')[0]; o.label = wiersz; lista.appendChild(o); }
          });
        });
    }
    </script>
  </c:when>
  <c:otherwise>
    <table class="lista">
      <tr><th><spring:message code="etykieta.uzytkownik"/></th><th><spring:message code="etykieta.dataWypozyczenia"/></th><th><spring:message code="etykieta.dataZwrotu"/></th></tr>
      <c:forEach items="${ksiazkaCommand.ksiazka.listaWypozyczen}" var="w">
      <tr><td><c:out value="${w.uzytkownik.imie} ${w.uzytkownik.nazwisko} (${w.uzytkownik.login})"/></td>
        <td><fmt:formatDate value="${w.dataWypozyczenia}" pattern="yyyy-MM-dd HH:mm"/></td>
        <td><fmt:formatDate value="${w.dataZwrotu}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
      </c:forEach>
    </table>
  </c:otherwise>
  </c:choose>
  <p>
    <button type="submit" name="page" value="Prev">&lt; <spring:message code="przycisk.wstecz"/></button>
    <button type="submit" name="page" value="Next"><spring:message code="przycisk.dalej"/> &gt;</button>
    <button type="submit" name="page" value="Zapisz"><spring:message code="przycisk.zapisz"/></button>
    <button type="submit" name="page" value="Koniec"><spring:message code="przycisk.koniec"/></button>
  </p>
</form:form>
