/*
 * Matches each request against a fixed list of verb and path patterns and returns the matching
 * controller action wrapped in an invoker. Every pattern starts with the prefix, so the Entry
 * objects live in a Table that setPrefix replaces as a whole. Each routes call reads the current
 * Table once and tests its entries in the order of its case list. Controllers are fetched through
 * the application's global settings on each match, and path ids are bound with
 * Binders.uuidPathBindable.
 */
import play.core._
import play.core.Router._
import play.api.mvc._
import models.UUID
import Binders._

/**
 * The application's router (Play's default application.router): the routes that api/ref
 * describes, tried in this order under Routes.prefix. Each request is tagged with the same
 * HandlerDef as its ref router gives, and the controller is looked up as the ref routers do.
 */
object Routes extends play.core.Router.Routes {

  /**
   * Starts at "/"; only setPrefix changes it.
   */
  private var _prefix = "/"

  /**
   * The order of these two steps matters: each Entry reads prefix while it is built, so a Table
   * made before the assignment would keep the old prefix in every pattern.
   */
  def setPrefix(prefix: String) {
    _prefix = prefix
    table = new Table
  }

  def prefix = _prefix

  /**
   * Supplies the slash between prefix and route path: prefix "/" gives "" and "/api/...", while
   * prefix "/app" gives "/" and "/app/api/...".
   */
  def defaultPrefix = if (prefix.endsWith("/")) "" else "/"

  /**
   * One route. Its path is written as in the ref routers' HandlerDefs; each $name<regex> part
   * is a UUID parameter of the controller method.
   */
  private class Entry(verb: String, path: String, controller: String, method: String, comments: String = "") {
    /**
     * Splits the path into static runs and $name<regex> markers, so "api/sections/$id<[^/]+>/tags"
     * yields "api/sections/", the id marker and "/tags".
     */
    private val parts = """\$(\w+)<([^>]+)>|[^$]+""".r.findAllMatchIn(path).toList
    /**
     * Marker names in path order, such as List("id", "thumbnail_id") for the attach route; there
     * is one UUID parameter type per name.
     */
    private val params = parts.filter(_.group(1) != null).map(_.group(1))
    val route = Route(verb, PathPattern(StaticPart(prefix) :: StaticPart(defaultPrefix) :: parts.map { m =>
      if (m.group(1) == null) StaticPart(m.matched) else DynamicPart(m.group(1), m.group(2), true)
    }))
    val invoker = createInvoker[Handler](fakeValue, HandlerDef(this.getClass.getClassLoader, "", controller, method, params.map(_ => classOf[UUID]), verb, comments, prefix + path))
    /**
     * Under the default prefix this gives ("GET", "/api/sections/$id<[^/]+>",
     * "api.Sections.get(id:UUID)"); routes without markers end in "()".
     */
    def documentation = (verb, prefix + defaultPrefix + path, controller + "." + method + params.map(_ + ":UUID").mkString("(", ", ", ")"))
  }

  /**
   * Filled by format with a group name; only the first Entry of each group gets it as its
   * comments.
   */
  private val banner = " ----------------------------------------------------------------------\n %s ENDPOINT\n ----------------------------------------------------------------------"

  // Built again by setPrefix, since every pattern and HandlerDef starts with the prefix.
  private class Table {
    val sectionsAdd = new Entry("POST", "api/sections", "api.Sections", "add", banner.format("SECTIONS"))
    val sectionsGet = new Entry("GET", "api/sections/$id<[^/]+>", "api.Sections", "get")
    val sectionsDelete = new Entry("DELETE", "api/sections/$id<[^/]+>", "api.Sections", "delete")
    val sectionsAddTags = new Entry("POST", "api/sections/$id<[^/]+>/tags", "api.Sections", "addTags")
    val sectionsGetTags = new Entry("GET", "api/sections/$id<[^/]+>/tags", "api.Sections", "getTags")
    val sectionsRemoveTags = new Entry("POST", "api/sections/$id<[^/]+>/tags/remove", "api.Sections", "removeTags")
    val sectionsRemoveAllTags = new Entry("POST", "api/sections/$id<[^/]+>/tags/remove_all", "api.Sections", "removeAllTags")
    val sectionsDescription = new Entry("POST", "api/sections/$id<[^/]+>/description", "api.Sections", "description")
    val sectionsComment = new Entry("POST", "api/sections/$id<[^/]+>/comments", "api.Sections", "comment")
    val sectionsAttachThumbnail = new Entry("POST", "api/sections/$id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>", "api.Sections", "attachThumbnail")
    val thumbnailsUpload = new Entry("POST", "api/fileThumbnail", "api.Thumbnails", "uploadThumbnail", banner.format("THUMBNAILS"))
    val thumbnailsList = new Entry("GET", "api/thumbnails", "api.Thumbnails", "list")
    val thumbnailsRemove = new Entry("DELETE", "api/thumbnails/$id<[^/]+>", "api.Thumbnails", "removeThumbnail")
    val vocabularyTermsList = new Entry("GET", "api/vocabterms/list", "api.VocabularyTerms", "list")
    val vocabularyTermsGet = new Entry("GET", "api/vocabterms/$id<[^/]+>", "api.VocabularyTerms", "get")

    /**
     * Used only by documentation; it holds the same entries that routes tests, in the same order.
     */
    val all = List(sectionsAdd, sectionsGet, sectionsDelete, sectionsAddTags, sectionsGetTags, sectionsRemoveTags,
      sectionsRemoveAllTags, sectionsDescription, sectionsComment, sectionsAttachThumbnail, thumbnailsUpload,
      thumbnailsList, thumbnailsRemove, vocabularyTermsList, vocabularyTermsGet)
  }

  /**
   * Volatile, so a Table swapped in by setPrefix is seen by routes calls on other threads.
   */
  @volatile private var table = new Table

  def documentation = table.all.map(_.documentation)

  /**
   * Falls back to Play's DefaultGlobal when no application is running.
   */
  private def controller[C](controllerClass: Class[C]): C =
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(controllerClass)

  /**
   * These are defs, not vals, so the instance is asked for again on every matched request.
   */
  private def sections = controller(classOf[api.Sections])
  private def thumbnails = controller(classOf[api.Thumbnails])
  private def vocabularyTerms = controller(classOf[api.VocabularyTerms])

  def routes: PartialFunction[RequestHeader, Handler] = {
    // Read once, so every case below tests against the same Table even if setPrefix swaps it
    // during the match.
    val t = table
    import t._
    {
      case sectionsAdd.route(params) => call { sectionsAdd.invoker.call(sections.add()) }
      // fromPath binds through Binders, which never refuses, so an id such as "unknown" reaches
      // the controller and gets its 404.
      case sectionsGet.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsGet.invoker.call(sections.get(id)) }
      case sectionsDelete.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsDelete.invoker.call(sections.delete(id)) }
      case sectionsAddTags.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsAddTags.invoker.call(sections.addTags(id)) }
      case sectionsGetTags.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsGetTags.invoker.call(sections.getTags(id)) }
      case sectionsRemoveTags.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsRemoveTags.invoker.call(sections.removeTags(id)) }
      case sectionsRemoveAllTags.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsRemoveAllTags.invoker.call(sections.removeAllTags(id)) }
      case sectionsDescription.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsDescription.invoker.call(sections.description(id)) }
      case sectionsComment.route(params) => call(params.fromPath[UUID]("id")) { id => sectionsComment.invoker.call(sections.comment(id)) }
      case sectionsAttachThumbnail.route(params) => call(params.fromPath[UUID]("id"), params.fromPath[UUID]("thumbnail_id")) { (id, thumbnail_id) =>
        sectionsAttachThumbnail.invoker.call(sections.attachThumbnail(id, thumbnail_id))
      }
      case thumbnailsUpload.route(params) => call { thumbnailsUpload.invoker.call(thumbnails.uploadThumbnail()) }
      case thumbnailsList.route(params) => call { thumbnailsList.invoker.call(thumbnails.list()) }
      case thumbnailsRemove.route(params) => call(params.fromPath[UUID]("id")) { id => thumbnailsRemove.invoker.call(thumbnails.removeThumbnail(id)) }
      // This case must stay ahead of vocabularyTermsGet: "list" also fits $id<[^/]+>, so in the
      // other order GET .../list would look up a term with the id "list".
      case vocabularyTermsList.route(params) => call { vocabularyTermsList.invoker.call(vocabularyTerms.list()) }
      case vocabularyTermsGet.route(params) => call(params.fromPath[UUID]("id")) { id => vocabularyTermsGet.invoker.call(vocabularyTerms.get(id)) }
    }
  }
}
