<h2><spring:message code="menu.audyt"/></h2>
<display:table name="audytList" uid="row" requestURI="audytList.html" export="true" class="lista">
  <display:column property="timeStamp" titleKey="etykieta.czas" sortable="true" sortName="timeStamp"/>
  <display:column property="login" titleKey="etykieta.login" sortable="true" sortName="login"/>
  <display:column property="className" titleKey="etykieta.klasa" sortable="true" sortName="className"/>
  <display:column property="objectPK" titleKey="etykieta.id" sortable="true" sortName="objectPK"/>
  <display:column property="propertyName" titleKey="etykieta.wlasciwosc" sortable="true" sortName="propertyName"/>
  <display:column property="dmlOperation" titleKey="etykieta.operacja" sortable="true" sortName="dmlOperation"/>
  <display:column property="oldValue" titleKey="etykieta.staraWartosc"/>
  <display:column property="newValue" titleKey="etykieta.nowaWartosc"/>
</display:table>
