<h2><spring:message code="menu.autentykacja"/></h2>
<display:table name="autentykacjaList" uid="row" requestURI="autentykacjaList.html" export="true" class="lista">
  <display:column property="timestamp" titleKey="etykieta.czas" sortable="true" sortName="timestamp"/>
  <display:column property="login" titleKey="etykieta.login" sortable="true" sortName="login"/>
  <display:column property="typZdarzenia" titleKey="etykieta.typZdarzenia" sortable="true" sortName="typZdarzenia"/>
  <display:column property="ip" titleKey="etykieta.ip" sortable="true" sortName="ip"/>
</display:table>
