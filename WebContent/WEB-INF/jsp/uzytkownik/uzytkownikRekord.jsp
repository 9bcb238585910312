<h2><spring:message code="uzytkownik.tytul"/></h2>
<form:form modelAttribute="uzytkownikCommand" method="post" action="uzytkownikRekord.html">
  <table>
    <tr><td><spring:message code="etykieta.imie"/></td><td><form:input path="uzytkownik.imie"/> <form:errors path="uzytkownik.imie" cssClass="blad"/></td></tr>
    <tr><td><spring:message code="etykieta.nazwisko"/></td><td><form:input path="uzytkownik.nazwisko"/> <form:errors path="uzytkownik.nazwisko" cssClass="blad"/></td></tr>
    <tr><td><spring:message code="etykieta.login"/></td><td><form:input path="uzytkownik.login"/> <form:errors path="uzytkownik.login" cssClass="blad"/></td></tr>
    <c:if test="${uzytkownikCommand.uzytkownik.id == 0}">
    <tr><td><spring:message code="etykieta.haslo"/></td><td><form:password path="uzytkownik.haslo"/></td></tr>
    </c:if>
    <tr><td><spring:message code="etykieta.pesel"/></td><td><form:input path="uzytkownik.pesel"/> <form:errors path="uzytkownik.pesel" cssClass="blad"/></td></tr>
    <tr><td><spring:message code="etykieta.opis"/></td><td><form:input path="uzytkownik.opis"/></td></tr>
    <tr><td><spring:message code="etykieta.aktywny"/></td><td><form:checkbox path="uzytkownik.aktywny"/></td></tr>
    <tr><td><spring:message code="etykieta.admin"/></td><td><form:checkbox path="uzytkownik.admin"/></td></tr>
    <tr><td><spring:message code="etykieta.kodPocztowy"/></td><td><form:input path="uzytkownik.adres.kodPocztowy"/> <form:errors path="uzytkownik.adres.kodPocztowy" cssClass="blad"/></td></tr>
    <tr><td><spring:message code="etykieta.wojewodztwo"/></td><td>
      <form:select path="uzytkownik.adres.wojewodztwo">
        <form:option value="-1" label=""/>
        <form:options items="${wojewodztwoList}" itemValue="id" itemLabel="nazwa"/>
      </form:select></td></tr>
  </table>
  <p>
    <input type="submit" name="obsluga" value="Zapisz"/>
    <input type="submit" name="obsluga" value="Mail"/>
    <input type="submit" name="obsluga" value="<spring:message code='przycisk.powrot'/>"/>
  </p>
</form:form>

<h3><spring:message code="uzytkownik.wypozyczenia"/></h3>
<table class="lista">
  <tr><th><spring:message code="etykieta.ksiazka"/></th><th><spring:message code="etykieta.dataWypozyczenia"/></th><th><spring:message code="etykieta.dataZwrotu"/></th><th></th></tr>
  <c:forEach items="${uzytkownikCommand.uzytkownik.listaWypozyczen}" var="w">
  <tr>
    <td><c:out value="${w.ksiazka.tytul}"/></td>
    <td><fmt:formatDate value="${w.dataWypozyczenia}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><fmt:formatDate value="${w.dataZwrotu}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><c:if test="${empty w.dataZwrotu}">
      <form method="post" action="uzytkownikRekord.html">
        <input type="hidden" name="row" value="${w.ksiazka.id}"/>
        <input type="submit" name="obsluga" value="Oddaj"/>
      </form></c:if></td>
  </tr>
  </c:forEach>
</table>
