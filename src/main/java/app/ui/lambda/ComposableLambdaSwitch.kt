/*
 * Renders one of many small fixed UI fragments (button labels, icon-and-text rows, about-page
 * blocks, a summary card), chosen by an integer variant, behind a plain three-argument function
 * type so it can stand where a composable lambda with one receiver is expected. A caller builds it
 * with a variant and then invokes it with a receiver, the current Composer and the change flags.
 * invoke forwards those to the stored composable lambda, which calls Content, where a when on
 * variant emits the chosen children into the caller's layout scope. The variant is fixed at
 * construction, so an instance draws the same fragment on every call.
 */
package app.ui.lambda

import com.example.baixiaosheng.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.posttask.homeSummaryCard
import app.posttask.tasks
import app.ui.screens2.InfoRow
import app.ui.screens2.LegalCard
import app.ui.screens2.LegalScreenLambdas

/**
 * The three type parameters carry the receiver scope, the Composer and the Int change flags, the
 * same shape that invoke casts the stored lambda to.
 */
class ComposableLambdaSwitch(val variant: Int) : (Any?, Any?, Any?) -> Any {
    // The scope argument is only the receiver of the selected body
    private val content: @Composable (Any?) -> Unit = { Content() }

    /**
     * The second argument must be a Composer and the third an Int, or the casts throw
     * ClassCastException before anything is drawn. The first argument is passed on but Content
     * never reads it.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        // A composable lambda is compiled to a function taking the composer and the change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(o, o1 as Composer, o2 as Int)
        // Callers always get Unit back, whichever variant was drawn.
        return Unit
    }

    /**
     * Emits its children without a Row or Column of its own, so direction and spacing come from
     * the scope the caller invoked the lambda in. For example, variant 0 places icon, 4 dp spacer
     * and text side by side only when that scope is a row.
     */
    @Composable
    private fun Content() {
        // Branches match by equality, so 24 sitting between 5 and 6 does not change which branch
        // runs. Values with no branch, such as -1 or 29, reach else.
        when (variant) {
            0 -> {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "发送", modifier = Modifier.size(16.dp))
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = "发送", fontWeight = FontWeight.SemiBold)
            }
            1 -> {
                Text(text = "关闭")
            }
            2 -> {
                Text(text = "创建")
            }
            3 -> {
                Text(text = "取消")
            }
            4 -> {
                Text(text = stringResource(R.string.auth_login), fontWeight = FontWeight.Bold)
            }
            5 -> {
                // Draws the card from the shared tasks value imported from app.posttask, so its
                // content follows whatever that value holds when this recomposes.
                homeSummaryCard(tasks)
            }
            24 -> {
                Text(text = "上传照片")
            }
            6 -> {
                Icon(Icons.Filled.MyLocation, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "定位当前位置")
            }
            7 -> {
                Text(text = "取消")
            }
            8 -> {
                Text(text = "重试")
            }
            9 -> {
                Icon(Icons.Default.FavoriteBorder, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "收藏")
            }
            10 -> {
                Text(text = stringResource(R.string.auth_forgot_password))
            }
            11 -> {
                Text(text = stringResource(R.string.auth_header_register_title))
            }
            12 -> {
                Text(text = stringResource(R.string.auth_have_account))
            }
            13 -> {
                Text(text = stringResource(R.string.about_features))
            }
            14 -> {
                Text(text = stringResource(R.string.about_privacy_policy))
            }
            15 -> {
                Text(text = stringResource(R.string.about_user_agreement))
            }
            16 -> {
                Text(
                    text = stringResource(R.string.app_name),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold
                )
                // A height-only spacer separates title and description only when the enclosing
                // scope stacks them vertically, as a column does.
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.about_app_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            17 -> {
                LegalCard(LegalScreenLambdas.legalAboutLambda)
            }
            18 -> {
                InfoRow(
                    label = stringResource(R.string.about_version_label),
                    value = stringResource(R.string.about_version_value)
                )
                // Dividers sit only between the five rows, giving four in total, with none after
                // the website row.
                HorizontalDivider(Modifier.padding(vertical = 10.dp))
                InfoRow(
                    label = stringResource(R.string.about_developer_label),
                    value = stringResource(R.string.about_team_name)
                )
                HorizontalDivider(Modifier.padding(vertical = 10.dp))
                // The developer and operator rows both show the same team name string.
                InfoRow(
                    label = stringResource(R.string.about_operator_label),
                    value = stringResource(R.string.about_team_name)
                )
                HorizontalDivider(Modifier.padding(vertical = 10.dp))
                InfoRow(
                    label = stringResource(R.string.about_contact_label),
                    value = stringResource(R.string.about_contact_value)
                )
                HorizontalDivider(Modifier.padding(vertical = 10.dp))
                InfoRow(
                    label = stringResource(R.string.about_website_label),
                    value = "https://www.sample-site.example"
                )
            }
            19 -> {
                LegalCard(LegalScreenLambdas.legalCopyrightLambda)
            }
            20 -> {
                Text(text = stringResource(R.string.about_copyright))
            }
            21 -> {
                Text(text = stringResource(R.string.update_now), fontWeight = FontWeight.Bold)
            }
            22 -> {
                Text(text = stringResource(R.string.update_later), fontWeight = FontWeight.Bold)
            }
            23 -> {
                Text(text = "提交文字")
            }
            25 -> {
                Icon(Icons.Filled.Send, contentDescription = null, modifier = Modifier.size(18.dp))
                // Unlike the width-only spacers in variants 0, 6 and 9, this one uses size, so it
                // reserves 6 dp in both directions. In a row that gives a 6 dp gap, and its height
                // stays below the 18 dp icon, so the row height does not change. Variants 26 and
                // 27 use the same spacer.
                Spacer(modifier = Modifier.size(6.dp))
                Text(text = stringResource(R.string.public_profile_send_message))
            }
            26 -> {
                Icon(Icons.Filled.PhotoCamera, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.size(6.dp))
                Text(text = "拍照")
            }
            27 -> {
                Icon(Icons.Filled.PhotoLibrary, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.size(6.dp))
                Text(text = "相册")
            }
            28 -> {
                Text(text = stringResource(R.string.profile_save_action))
            }
            else -> {
                // Every variant without its own branch shows the dialog OK string.
                Text(text = stringResource(R.string.dialog_ok))
            }
        }
    }
}
