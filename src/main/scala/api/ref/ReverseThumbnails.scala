/*
 * Builds three HandlerRefs, each pairing a call on the api.Thumbnails controller with a HandlerDef
 * that records the controller and method names, parameter types, HTTP verb and URL pattern, the
 * pattern being joined onto Routes.prefix. The controller comes from the running application's
 * global settings, or from DefaultGlobal when no application is running.
 */
import play.core.Router._
import play.api.mvc._
import models.UUID

package api.ref {

  // Controllers are obtained from the running application's global settings, or the default ones.
  class ReverseThumbnails {

    /**
     * The $id<[^/]+> segment takes one or more non-slash characters, so api/thumbnails/abc matches
     * but api/thumbnails/a/b does not.
     */
    def removeThumbnail(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).removeThumbnail(id), HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "removeThumbnail", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/thumbnails/$id<[^/]+>""")
    )
                        

    def list(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).list(), HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "list", Seq(), "GET", """""", Routes.prefix + """api/thumbnails""")
    )
                        

    /**
     * Posts to api/fileThumbnail rather than under api/thumbnails, and the triple-quoted banner
     * fills the HandlerDef comment field.
     */
    def uploadThumbnail(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).uploadThumbnail(), HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "uploadThumbnail", Seq(), "POST", """ ----------------------------------------------------------------------
 THUMBNAILS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/fileThumbnail""")
    )
                        

  }

}
