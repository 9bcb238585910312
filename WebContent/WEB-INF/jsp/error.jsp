<h2 class="blad"><spring:message code="error.tytul"/></h2>
<p><spring:message code="error.kod"/> <c:out value="${sessionScope.ExceptionCode}"/></p>
