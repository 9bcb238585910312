<h2><spring:message code="slownik.${typ}"/></h2>
<display:table name="slownikList" uid="row" class="lista">
  <display:column titleKey="etykieta.nazwa"><a href="slownikRekord.html?id=${row.id}"><c:out value="${row.nazwa}"/></a></display:column>
</display:table>
<p><a href="slownikRekord.html?typ=${typ}"><spring:message code="slownik.nowy"/></a></p>
