/*
 * Uploads files through a hand-built multipart body and checks how the thumbnails endpoint lists,
 * removes and rejects them. Its helpers are shared with the other test classes.
 */
import org.junit.Test
import org.junit.Assert._
import play.api.http.Writeable
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._

object ThumbnailsTest {
  // play-test has no multipart Writeable: send the raw body and keep our Content-Type header.
  implicit val raw: Writeable[Array[Byte]] = new Writeable[Array[Byte]](identity, None)

  /**
   * Wraps each part as "--xx\r\n" + part + "\r\n" and closes with "--xx--\r\n", matching the
   * boundary in the header.
   */
  def multipart(parts: String*) = route(FakeRequest(POST, "/api/fileThumbnail")
    .withHeaders(CONTENT_TYPE -> "multipart/form-data; boundary=xx")
    .withBody((parts.map("--xx\r\n" + _ + "\r\n").mkString + "--xx--\r\n").getBytes("UTF-8"))).get

  def upload(filename: String, content: String): String = {
    // The content becomes the file bytes, so "12345" is listed with length 5; the content type is
    // always image/png.
    val part = "Content-Disposition: form-data; name=\"File\"; filename=\"" + filename + "\"\r\nContent-Type: image/png\r\n\r\n" + content
    (contentAsJson(multipart(part)) \ "id").as[String]
  }

  /**
   * Checks the JSON status field as well as the HTTP code, so an error answer without that body
   * fails.
   */
  def assertError(expected: Int, result: scala.concurrent.Future[play.api.mvc.Result]): Unit = {
    assertEquals(expected, status(result))
    assertEquals("error", (contentAsJson(result) \ "status").as[String])
  }
}

class ThumbnailsTest {
  import ThumbnailsTest._

  private def listed(id: String) = contentAsJson(route(FakeRequest(GET, "/api/thumbnails")).get).as[Seq[JsObject]].find(t => (t \ "id").as[String] == id)

  @Test def uploadListRemove(): Unit = running(FakeApplication()) {
    val first = upload("a.png", "12345")
    val second = upload("b.png", "67")
    assertEquals(Some(Json.obj("id" -> first, "filename" -> "a.png", "contentType" -> "image/png", "length" -> 5)), listed(first))
    assertEquals(Some(2), listed(second).map(t => (t \ "length").as[Int]))
    assertEquals(OK, status(route(FakeRequest(DELETE, "/api/thumbnails/" + first)).get))
    assertEquals(None, listed(first))
    assertTrue(listed(second).isDefined)
  }

  @Test def errorPaths(): Unit = running(FakeApplication()) {
    // A form field without a filename is not a file part, so the upload has nothing to store.
    assertError(BAD_REQUEST, multipart("Content-Disposition: form-data; name=\"title\"\r\n\r\nno file"))
    assertError(NOT_FOUND, route(FakeRequest(DELETE, "/api/thumbnails/unknown")).get)
  }
}
