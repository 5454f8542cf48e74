/*
 * Creates a member account through the repository. executeCreateMember() maps the business model
 * to the request entity on the caller's thread and stores it. execute() then runs run(), which
 * sends the entity and reports either completion or an IOException to the callback on the main
 * thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.CreateNewMemberInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.login.CreateNewMemberModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.request.authenticate.CreateNewMemberEntity;
import se.ixtalin.data.repository.CreateNewMemberRepository;

public class CreateNewMemberInteractorImpl extends AbstractInteractor implements CreateNewMemberInteractor {

    private final CreateNewMemberRepository createNewMemberRepository;
    private final Callback callback;
    private final Mapper<CreateNewMemberModel, CreateNewMemberEntity> mapper;

    private CreateNewMemberEntity createMemberRequestModel;

    public CreateNewMemberInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                         @NonNull MainThreadExecutor mainThreadExecutor,
                                         @NonNull CreateNewMemberRepository createNewMemberRepository,
                                         @NonNull Mapper<CreateNewMemberModel, CreateNewMemberEntity> mapper,
                                         @NonNull Callback callback) {
        super(threadExecutor, mainThreadExecutor);
        this.createNewMemberRepository = createNewMemberRepository;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void executeCreateMember(@NonNull CreateNewMemberModel createMemberRequest) {
        // Mapping happens before execution, so run() only uses the stored entity. A new call
        // overwrites the entity left by an earlier one.
        createMemberRequestModel = mapper.map(createMemberRequest);
        execute();
    }

    @Override
    public void run() {
        try {
            // Completion is posted only if this call returns without throwing.
            createNewMemberRepository.createMember(createMemberRequestModel);
            executeOnMainThread(() -> {
                callback.onCreateMemberCompleted();
            });
        } catch (IOException e) {
            // Only IOException is turned into the failure callback. Other exceptions are not
            // caught here.
            executeOnMainThread(() -> {
                callback.onCreateMemberFailed(e);
            });
        }
    }
}
