<h2><spring:message code="menu.ksiazki"/></h2>
<form method="post" action="ksiazkaList.html">
  <spring:message code="etykieta.tytul"/> <input type="text" name="szukanyWyraz" value="<c:out value='${ksiazkaPreselection.szukanyWyraz}'/>"/>
  <input type="submit" name="obsluga" value="<spring:message code='przycisk.szukaj'/>"/>
</form>
<display:table name="ksiazkaList" uid="row" excludedParams="obsluga szukanyWyraz" requestURI="ksiazkaList.html" export="true" class="lista">
  <display:column property="tytul" titleKey="etykieta.tytul" sortable="true" sortName="tytul"/>
  <display:column titleKey="etykieta.autorzy"><c:forEach items="${row.listaAutorow}" var="a" varStatus="s"><c:out value="${a.imie} ${a.nazwisko}"/><c:if test="${not s.last}">, </c:if></c:forEach></display:column>
  <display:column property="dzial.nazwa" titleKey="etykieta.dzial" sortable="true" sortName="dzial.nazwa"/>
  <display:column property="wydawnictwo.nazwa" titleKey="etykieta.wydawnictwo" sortable="true" sortName="wydawnictwo.nazwa"/>
  <display:column titleKey="etykieta.plik" media="html"><c:if test="${not empty row.typPlik}"><a href="plik.html?ksiazkaId=${row.id}"><c:out value="${row.typPlik.label}"/></a></c:if></display:column>
  <display:column property="id" title="" decorator="commons.wrapper.KsiazkaWrapper" media="html"/>
  <display:column title="" media="html"><a href="ksiazkaRekord.html?id=${row.id}"><spring:message code="przycisk.edytuj"/></a></display:column>
</display:table>
<p><a href="ksiazkaRekord.html"><spring:message code="ksiazka.nowa"/></a></p>
