<h2><spring:message code="menu.uzytkownicy"/></h2>
<form method="post" action="uzytkownikList.html">
  <spring:message code="etykieta.nazwisko"/> <input type="text" name="szukanyWyraz" value="<c:out value='${uzytkownikPreselection.szukanyWyraz}'/>"/>
  <input type="submit" name="obsluga" value="<spring:message code='przycisk.szukaj'/>"/>
</form>
<display:table name="uzytkownikList" uid="row" excludedParams="obsluga szukanyWyraz" requestURI="uzytkownikList.html" export="true" class="lista">
  <display:column property="nazwisko" titleKey="etykieta.nazwisko" sortable="true" sortName="label"/>
  <display:column property="imie" titleKey="etykieta.imie" sortable="true" sortName="imie"/>
  <display:column property="login" titleKey="etykieta.login" sortable="true" sortName="login"/>
  <display:column property="aktywny" titleKey="etykieta.aktywny" decorator="commons.wrapper.BooleanWrapper"/>
  <display:column title="" media="html"><a href="uzytkownikRekord.html?id=${row.id}"><spring:message code="przycisk.edytuj"/></a></display:column>
</display:table>
<p><a href="uzytkownikRekord.html"><spring:message code="uzytkownik.nowy"/></a></p>
