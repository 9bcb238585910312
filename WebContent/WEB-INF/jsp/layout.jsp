<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><spring:message code="aplikacja.tytul"/></title>
<style>
body { font-family: sans-serif; margin: 0; }
#menu { background: #345; padding: 6px; }
#menu a { color: #fff; margin-right: 12px; text-decoration: none; }
#tresc { padding: 12px; }
table.lista { border-collapse: collapse; }
table.lista th, table.lista td { border: 1px solid #aaa; padding: 3px 6px; }
.blad { color: #b00; }
</style>
</head>
<body>
<c:if test="${pageContext.request.userPrincipal != null}">
<div id="menu">
  <a href="<c:url value='/ksiazka/ksiazkaList.html'/>"><spring:message code="menu.ksiazki"/></a>
  <a href="<c:url value='/uzytkownik/uzytkownikList.html'/>"><spring:message code="menu.uzytkownicy"/></a>
  <a href="<c:url value='/slownik/slownikList.html?typ=wojewodztwo'/>"><spring:message code="slownik.wojewodztwo"/></a>
  <a href="<c:url value='/slownik/slownikList.html?typ=dzial'/>"><spring:message code="slownik.dzial"/></a>
  <a href="<c:url value='/slownik/slownikList.html?typ=wydawnictwo'/>"><spring:message code="slownik.wydawnictwo"/></a>
  <a href="<c:url value='/security/autentykacjaList.html'/>"><spring:message code="menu.autentykacja"/></a>
  <a href="<c:url value='/security/audytList.html'/>"><spring:message code="menu.audyt"/></a>
  <a href="<c:url value='/j_spring_security_logout'/>"><spring:message code="menu.wyloguj"/> (<c:out value="${pageContext.request.userPrincipal.name}"/>)</a>
</div>
</c:if>
<div id="tresc">
<tiles:insertAttribute name="content"/>
</div>
</body>
</html>
