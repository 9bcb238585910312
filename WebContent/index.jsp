<% response.sendRedirect(request.getContextPath() + "/ksiazka/ksiazkaList.html"); %>
