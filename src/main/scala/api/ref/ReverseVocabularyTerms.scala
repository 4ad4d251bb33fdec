/*
 * Builds HandlerRefs for two GET actions on the api.VocabularyTerms controller, each with a
 * HandlerDef naming the method, parameter types and URL pattern under Routes.prefix, with the
 * controller looked up from the running application's global settings or DefaultGlobal.
 */
import play.core.Router._
import play.api.mvc._
import models.UUID

package api.ref {

  // Controllers are obtained from the running application's global settings, or the default ones.
  class ReverseVocabularyTerms {

    def get(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.VocabularyTerms]).get(id), HandlerDef(this.getClass.getClassLoader, "", "api.VocabularyTerms", "get", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/vocabterms/$id<[^/]+>""")
    )
                        

    /**
     * The empty Seq() matches list taking no parameters, and the empty triple-quoted string leaves
     * the route comment blank.
     */
    def list(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.VocabularyTerms]).list(), HandlerDef(this.getClass.getClassLoader, "", "api.VocabularyTerms", "list", Seq(), "GET", """""", Routes.prefix + """api/vocabterms/list""")
    )
                        

  }

}
