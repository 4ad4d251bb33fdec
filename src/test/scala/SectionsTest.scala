/*
 * Drives the sections endpoint through the full router with JSON requests, creating each section
 * with a POST and reading results back as JSON. The upload and assertError helpers come from
 * ThumbnailsTest.
 */
import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.mvc.EssentialAction
import play.api.test._
import play.api.test.Helpers._
import ThumbnailsTest._

class SectionsTest {
  /**
   * Sends an empty object by default, so routes that need a field see it as missing.
   */
  private def post(path: String, body: JsValue = Json.obj()) = route(FakeRequest(POST, path).withJsonBody(body)).get
  private def ok(path: String, body: JsValue = Json.obj()) = assertEquals(OK, status(post(path, body)))
  private def get(path: String) = route(FakeRequest(GET, path)).get
  private def create() = (contentAsJson(post("/api/sections", Json.obj("name" -> "intro"))) \ "id").as[String]

  @Test def walkThroughTheJobs(): Unit = running(FakeApplication()) {
    val id = create()
    val base = "/api/sections/" + id
    // Tags go a,b,c, then adding b,d gives a,b,c,d, then removing a leaves b,c,d, as checked
    // below.
    ok(base + "/tags", Json.obj("tags" -> Seq("a", "b", "c")))
    ok(base + "/tags", Json.obj("tags" -> Seq("b", "d")))
    ok(base + "/tags/remove", Json.obj("tags" -> Seq("a")))
    ok(base + "/description", Json.obj("description" -> "first part"))
    val commentId = (contentAsJson(post(base + "/comments", Json.obj("text" -> "nice"))) \ "id").as[String]
    val thumbnailId = upload("t.png", "png")
    ok(base + "/thumbnails/" + thumbnailId)
    assertEquals(Json.obj("name" -> "intro", "id" -> id, "tags" -> Seq("b", "c", "d"), "description" -> "first part",
      "comments" -> Json.arr(Json.obj("id" -> commentId, "text" -> "nice")), "thumbnail_id" -> thumbnailId), contentAsJson(get(base)))
    ok(base + "/tags/remove_all")
    assertEquals(Json.obj("id" -> id, "tags" -> Json.arr()), contentAsJson(get(base + "/tags")))
    assertEquals(OK, status(route(FakeRequest(DELETE, base)).get))
    assertEquals(NOT_FOUND, status(get(base)))
  }

  @Test def refRouterReachesTheController(): Unit = running(FakeApplication()) {
    val id = create()
    // Gets the handler through the ref reverse router instead of a request path, and runs it as an
    // EssentialAction.
    val action = new api.ref.ReverseSections().get(models.UUID(id)).handler.asInstanceOf[EssentialAction]
    assertEquals(id, (contentAsJson(call(action, FakeRequest())) \ "id").as[String])
  }

  @Test def errorPaths(): Unit = running(FakeApplication()) {
    // The unknown id still binds, so the 404 comes from the controller, not from the router.
    assertError(NOT_FOUND, post("/api/sections/unknown/tags", Json.obj("tags" -> Seq("a"))))
    val base = "/api/sections/" + create()
    assertError(BAD_REQUEST, post(base + "/tags", Json.obj("tags" -> "a")))
    assertError(BAD_REQUEST, post(base + "/description"))
    assertError(BAD_REQUEST, post(base + "/comments"))
    // The parser refuses malformed JSON, and Global.onBadRequest gives it the error body that
    // assertError checks for.
    assertError(BAD_REQUEST, route(FakeRequest(POST, "/api/sections").withHeaders(CONTENT_TYPE -> "application/json").withBody("{".getBytes)).get)
    assertError(NOT_FOUND, post(base + "/thumbnails/unknown"))
  }
}
