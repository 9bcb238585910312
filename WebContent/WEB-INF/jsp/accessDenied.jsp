<h2 class="blad"><spring:message code="accessDenied.tytul"/></h2>
<p><a href="<c:url value='/logowanie.html'/>"><spring:message code="logowanie.tytul"/></a></p>
