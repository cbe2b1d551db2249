/*
 * before sets up the app's early init, then starts the server and writes the address it returns
 * into ConfigServer.BASE_URL; after stops the server.
 */
package localserver

import com.bp.xx.flavors.configs.ConfigServer
import com.bp.xx.framework.ext.initBeforeUserAgreement
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** Runs the local server stand-in around each test, with the app's setting pointing at it. */
class LocalServerRule : ExternalResource() {
    override fun before() {
        initBeforeUserAgreement(RuntimeEnvironment.getApplication())
        // Set after initBeforeUserAgreement, so code that reads BASE_URL later sees the server's
        // address.
        ConfigServer.BASE_URL = LocalServer.start()
    }

    override fun after() = LocalServer.stop()
}
