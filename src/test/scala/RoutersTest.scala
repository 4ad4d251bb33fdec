/*
 * Checks reverse routes, the JavaScript router text and the live router against the prefix held by
 * Routes. Routes is one shared object, so tests that change its prefix set it back to "/" for the
 * tests that expect the default.
 */
import org.junit.Test
import org.junit.Assert._
import play.api.mvc.Call
import play.api.test._
import play.api.test.Helpers._
import models.UUID

class RoutersTest {
  private val metadata = new api.ReverseMetadata
  private val id = UUID("d1")

  @Test def reverseRoutesFollowThePrefix(): Unit = {
    assertEquals("/api/metadata/definitions", metadata.getDefinitions().url)
    // Reverse URLs are expected to follow the new prefix at once, with "/" between "/app" and
    // "api".
    Routes.setPrefix("/app")
    try assertEquals("/app/api/metadata/definitions", metadata.getDefinitions().url)
    finally Routes.setPrefix("/")
  }

  @Test def reverseRoutesBuildVerbsPathsAndQueries(): Unit = {
    assertEquals(Call("GET", "/api/metadata/people?term=&limit=5"), metadata.listPeople("", 5))
    assertEquals(Call("PUT", "/api/metadata/definitions/d1"), metadata.editDefinition(id))
    assertEquals("/api/metadata/definitions/d1?spaceId=s1", metadata.editDefinition(id, Some("s1")).url)
    // Expects the person id to be percent-encoded as a path segment, while getUrl on the next line
    // leaves its value unencoded.
    assertEquals("/api/metadata/people/a%20b%2Fc", metadata.getPerson("a b/c").url)
    assertEquals("/api/metadata/url/a b/c", metadata.getUrl("a b/c").url)
    assertEquals(Call("DELETE", "/admin/metadata/definitions/d1"), metadata.deleteDefinition(id))
  }

  @Test def javascriptRouterText(): Unit = {
    val js = new api.javascript.ReverseMetadata
    val script = play.api.Routes.javascriptRouter("jsRoutes")(js.getPerson, js.editDefinition, js.deleteDefinition)(FakeRequest()).body
    assertTrue(script.contains("""api.Metadata.getPerson = """))
    assertTrue(script.contains("""method:"GET", url:"/" + "api/metadata/people/" + (function(k,v) {return v})("pid", encodeURIComponent(pid))"""))
    assertTrue(script.contains("""method:"PUT", url:"/" + "api/metadata/definitions/" """))
    assertTrue(script.contains("""_qS([(spaceId == null ? null : ("""))
    assertTrue(script.contains("""method:"DELETE", url:"/" + "admin/metadata/definitions/" """))
  }

  @Test def routerAnswersUnderTheApplicationContext(): Unit = {
    // With application.context "/app", the router is expected to move: requests without the prefix
    // then match no route.
    running(FakeApplication(additionalConfiguration = Map("application.context" -> "/app"))) {
      assertEquals(OK, status(route(FakeRequest(GET, "/app/api/vocabterms/list")).get))
      assertEquals(None, route(FakeRequest(GET, "/api/vocabterms/list")))
      assertEquals("/app/api/metadata/promoted", metadata.getPromotedMetadataFields().url)
    }
    // Placed outside running, so the prefix is reset once the application has stopped.
    Routes.setPrefix("/")
  }
}
