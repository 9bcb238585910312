<h2><spring:message code="logowanie.tytul"/></h2>
<c:if test="${not empty param.blad}">
  <p class="blad"><spring:message code="logowanie.blad"/></p>
</c:if>
<form method="post" action="<c:url value='/j_spring_security_check'/>">
  <p><label><spring:message code="etykieta.login"/> <input type="text" name="j_username"/></label></p>
  <p><label><spring:message code="etykieta.haslo"/> <input type="password" name="j_password"/></label></p>
  <p><input type="submit" value="<spring:message code='logowanie.zaloguj'/>"/></p>
</form>
