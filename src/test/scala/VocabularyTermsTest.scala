/*
 * Reads the terms bundled as a resource, which are expected to hold these three keys in this
 * order, and fetches the second one by its id.
 */
import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._
import ThumbnailsTest.assertError

class VocabularyTermsTest {
  @Test def listAndGet(): Unit = running(FakeApplication()) {
    val terms = contentAsJson(route(FakeRequest(GET, "/api/vocabterms/list")).get).as[Seq[JsObject]]
    assertEquals(Seq("abstract", "creator", "license"), terms.map(t => (t \ "key").as[String]))
    val id = (terms(1) \ "id").as[String]
    assertEquals(terms(1), contentAsJson(route(FakeRequest(GET, "/api/vocabterms/" + id)).get))
    // An unknown id gives 404 with the error body.
    assertError(NOT_FOUND, route(FakeRequest(GET, "/api/vocabterms/unknown")).get)
  }
}
