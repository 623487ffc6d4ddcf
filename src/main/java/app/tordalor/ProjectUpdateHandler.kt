/*
 * Function object that wraps each chosen NoticeType in an UpdateProject event for the view model.
 */
package app.tordalor

import app.config.service.NoticeType

class ProjectUpdateHandler(private val viewModel: TordaLorViewModel) : (NoticeType) -> Unit {

    override fun invoke(project: NoticeType) {
        viewModel.submitAction(SettingsEvent.UpdateProject(project))
    }
}
