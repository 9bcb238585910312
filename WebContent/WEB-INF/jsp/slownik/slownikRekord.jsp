<h2><spring:message code="slownik.${slownikCommand.typ.label}"/></h2>
<form:form modelAttribute="slownikCommand" method="post" action="slownikRekord.html">
  <p><spring:message code="etykieta.nazwa"/> <form:input path="slownik.nazwa"/></p>
  <c:if test="${slownikCommand.typ.label == 'dzial'}">
    <p><spring:message code="etykieta.uwagi"/> <form:textarea path="slownik.uwagi"/></p>
  </c:if>
  <p>
    <input type="submit" name="obsluga" value="Zapisz"/>
    <input type="submit" name="obsluga" value="<spring:message code='przycisk.powrot'/>"/>
  </p>
</form:form>
