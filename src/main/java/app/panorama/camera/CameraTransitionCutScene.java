/*
 * Drives the camera and Lottie overlay for a cut scene played between two clips. setupTransitions
 * must run first: it stores the two clips' camera transforms and the view size, builds one
 * TransitionProcessor per clip when the Lottie config has a transition, and parses the composition
 * timing into a TransitionRange. On each frame, getCameraTransforms turns a session position into
 * two renderer transforms, blending into and out of the processors during 500 ms prepare windows.
 * getLottieUpdateInfo samples opacity, position, scale, rotation, blur and mask keyframes at a
 * clamped progress. createLottieSetupInfo computes each clip's normalized content rectangle and
 * resets the frame-gap tracking used by getLottieUpdateInfo.
 */
package app.panorama.camera;

import android.os.SystemClock;

import com.melsatra.arvbmg.previewer.BMGSessionRender;
import com.melsatra.arvbmg.render.lottie.data.CompositionData;
import com.melsatra.arvbmg.render.lottie.data.FloatBezierData;
import com.melsatra.arvbmg.render.lottie.data.IntBezierData;
import com.melsatra.arvbmg.render.lottie.data.bezierdata.PointBezierData;
import com.melsatra.arvbmg.render.lottie.data.bezierdata.ScaleBezierData;
import com.melsatra.arvbmg.render.lottie.transform.LottieUpdateInfo;
import com.melsatra.arvbmg.render.lottie.utils.CutSceneJsonUtils;
import com.melsatra.arvbmg.render.lottie.utils.MaskPathUtils;
import com.melsatra.arvbmg.render.rendermodel.TransitionEffect;
import com.melsatra.arvbmg.render.rendermodel.TransitionTransform;
import com.melsatra.arvbmg.transition.TransState;
import com.melsatra.arvbmg.transition.TransitionInfo;
import com.melsatra.arvbmg.transition.TransitionProcessor;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.ui.player.video.IVideoParams;
import com.melsatra.insta360.basemedia.util.FovDistanceUtils;

import app.panorama.media.player.edit.transition.cutscene.CutScene;
import app.panorama.media.player.edit.transition.cutscene.LottieCutScene;
import app.ixnotro.fit.FitRatioUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraTransitionCutScene {

    public static MediaLogger logger = MediaLogger.getLogger(CameraTransitionCutScene.class);

    /**
     * The two view dimensions, passed in this order to the X/Y FOV conversions on every
     * toTransform and toTransState call.
     */
    public int[] viewSize;
    public CutScene cutScene;
    public TransitionRange transitionRange;
    /**
     * One processor per clip: index 0 is blended away from its target at the start, index 1 toward
     * its target at the end. It is built only for Lottie cut scenes with a transition, so
     * otherwise it stays null.
     */
    public TransitionProcessor processors[];
    /**
     * The clips' own camera transforms as given to setupTransitions. The next-clip window passes
     * element 1 as the end argument of interpolateTransform, which rewrites its angles in place.
     */
    public Transform targetTransforms[];

    /**
     * Cut-scene position from the previous getLottieUpdateInfo call, used only to log skipped or
     * repeated frames. createLottieSetupInfo sets it to -1 so the first frame skips both checks;
     * before that call, the field's default 0 is treated as a real position.
     */
    public double lastPosition;

    /**
     * For a transition cut scene of duration D starting at S, the total length from
     * getCutSceneDuration is D + 1000. In [S, S+500] clip 0 blends from its target toward
     * processor 0's first state, then the processors play, and in the last 500 ms clip 1 blends
     * from processor 1's last state to its target. The result is always a two-element array, one
     * transform per clip.
     */
    public Transform[] getCameraTransforms(double sessionPosition, double cutSceneStartTime) {
        Transform[] transforms = new Transform[2];
        // The branches are checked in order, so a position exactly at S+500 takes this branch with
        // factor 1. Positions outside the whole window fall through to the playback branch and are
        // only logged. Example: S = 1000 and position 1250 give factor 0.5.
        if (sessionPosition >= cutSceneStartTime && sessionPosition <= cutSceneStartTime + 500) {
            // pre clip prepare
            float factor = Math.max(0f, Math.min(1f, (float) ((sessionPosition - cutSceneStartTime) / 500)));

            logger.d("getCameraTransform preClipPrepare, factor: " + factor);

            // Both processors are sampled at time 1 here, and clip 1 is held at that first state
            // so its camera stays still until playback begins.
            Transform ascendingStartTransform = toTransform(processors[0].getTransitionState(1), viewSize);
            transforms[0] = interpolateTransform(targetTransforms[0], ascendingStartTransform, factor);
            transforms[1] = toTransform(processors[1].getTransitionState(1), viewSize);

            return transforms;
        } else if (sessionPosition >= cutSceneStartTime + getCutSceneDuration(cutScene) - 500 &&
                sessionPosition <= cutSceneStartTime + getCutSceneDuration(cutScene)) {
            // next clip prepare
            float factor = Math.max(0f, Math.min(1f, (float) ((sessionPosition - (cutSceneStartTime +
                    getCutSceneDuration(cutScene) - 500)) / 500)));

            logger.d("getCameraTransform nextClipPrepare, factor: " + factor);

            // Both processors are read at duration - 1; clip 0 is frozen there while clip 1 eases
            // toward its own target.
            Transform descendingEndTransform = toTransform(processors[1].getTransitionState(cutScene.getDuration() - 1), viewSize);
            transforms[1] = interpolateTransform(descendingEndTransform, targetTransforms[1], factor);
            transforms[0] = toTransform(processors[0].getTransitionState(cutScene.getDuration() - 1), viewSize);

            return transforms;
        } else {
            // The first 500 ms of the window belong to the pre-clip prepare, so processor time 0
            // lines up with S + 500. Example: S = 1000 and position 2000 sample the processors at
            // 500 ms.
            double cutScenePosition = sessionPosition - (cutSceneStartTime + 500);

            logger.d("getCameraTransform, cutScenePosition: " + cutScenePosition);

            if (cutScenePosition < 0) {
                logger.e("cutScenePosition(" + cutScenePosition + ") < 0");
            }
            if (cutScenePosition > cutScene.getDuration()) {
                logger.e("cutScenePosition(" + cutScenePosition + ") > duration(" + cutScene.getDuration() + ")");
            }
            // In this branch a null processors array leaves both returned entries null.
            if (null != processors) {
                for (int i = 0; i < processors.length; i++) {
                    // The cast to long truncates the processor time to whole milliseconds.
                    transforms[i] = toTransform(processors[i].getTransitionState((long) cutScenePosition), viewSize);
                }
            }
            return transforms;
        }
    }

    /**
     * Builds one frame of Lottie parameters. When the cut scene is not a LottieCutScene, or
     * setupTransitions left transitionRange unset, it logs a throwable and returns
     * defaultLottieUpdateInfo.
     */
    public LottieUpdateInfo getLottieUpdateInfo(double sessionPosition, double cutSceneStartTime) {
        LottieUpdateInfo updateInfo;
        if (cutScene instanceof LottieCutScene) {
            LottieCutScene cutScene = (LottieCutScene) this.cutScene;
            if (null != transitionRange) {
                long START = SystemClock.uptimeMillis();

                double cutScenePosition;
                // skip the pre clip prepare time when the cut scene has a transition
                if (cutScene.config.hasTransition) {
                    cutScenePosition = sessionPosition - (cutSceneStartTime + 500);
                } else {
                    cutScenePosition = sessionPosition - cutSceneStartTime;
                }

                logger.d("getLottieUpdateInfo, cutScenePosition: " + cutScenePosition);

                if (cutScenePosition < 0) {
                    logger.e("cutScenePosition(" + cutScenePosition + ") < 0");
                }
                if (cutScenePosition > this.cutScene.getDuration()) {
                    logger.e("cutScenePosition(" + cutScenePosition + ") > duration(" + this.cutScene.getDuration() + ")");
                }

                // A negative lastPosition (the -1 from createLottieSetupInfo) marks the first
                // frame, which has nothing to compare with. Gaps over 50 ms or positions that do
                // not advance are only logged, and the frame is still produced.
                if (lastPosition >= 0) {
                    if (cutScenePosition - lastPosition > 50) {
                        // 前后两帧位置差大于50ms，认为丢了帧
                        logger.e("cut scene frame maybe skipped" +
                                ", last position: " + lastPosition +
                                "ms, current position: " + cutScenePosition + "ms");
                    }
                    if (cutScenePosition <= lastPosition) {
                        logger.e("cut scene frame equal or back" +
                                ", last position: " + lastPosition +
                                "ms, current position: " + cutScenePosition + "ms");
                    }
                }
                // This is stored unconditionally, so a backward jump becomes the reference for the
                // next check.
                lastPosition = cutScenePosition;

                // Maps the position into the transition window and clamps it to [0, 1]. Example:
                // startTime 200, endTime 700 and position 450 give 0.5; positions before 200 give
                // 0, and positions after 700 give 1.
                float progress = (float) ((cutScenePosition - transitionRange.startTime) * 1.0 / (transitionRange.endTime - transitionRange.startTime));
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 1) {
                    progress = 1;
                }
                TransitionTransform transitionTransform = null;
                // Indices 0 and 1 select the two animated layers. Any missing keyframe below falls
                // back to a neutral value.
                if (transitionRange.compositionData.containsTransformData()) {
                    CompositionData compositionData = transitionRange.compositionData;
                    FloatBezierData opacity0 = compositionData.getTransformOpacityByProgress(0, progress);
                    PointBezierData transformPosition0 = compositionData.getTransformPositionByProgress(0, progress);
                    ScaleBezierData transformScale0 = compositionData.getTransformScaleByProgress(0, progress);
                    FloatBezierData transformRotation0 = compositionData.getTransformRotationByProgress(0, progress);
                    FloatBezierData opacity1 = compositionData.getTransformOpacityByProgress(1, progress);
                    PointBezierData transformPosition1 = compositionData.getTransformPositionByProgress(1, progress);
                    ScaleBezierData transformScale1 = compositionData.getTransformScaleByProgress(1, progress);
                    FloatBezierData transformRotation1 = compositionData.getTransformRotationByProgress(1, progress);


                    // Opacity keyframes are percentages: 50 becomes 0.5, and 100 or more is capped
                    // to 0.9999 instead of 1. An absent keyframe yields exactly 1. Rotation is
                    // converted from degrees to radians.
                    float opacityFloat0 = null != opacity0 ? opacity0.getValue() / 100f >= 1f ? 0.9999f : opacity0.getValue() / 100f : 1f;
                    float positionXFloat0 = null != transformPosition0 ? transformPosition0.getPoint()[0] : 0f;
                    float positionYFloat0 = null != transformPosition0 ? transformPosition0.getPoint()[1] : 0f;
                    float scaleXFloat0 = null != transformScale0 ? transformScale0.getXScale() : 1f;
                    float scaleYFloat0 = null != transformScale0 ? transformScale0.getYScale() : 1f;
                    float rotationZFloat0 = (float) Math.toRadians(null != transformRotation0 ? transformRotation0.getValue() : 0);

                    float opacityFloat1 = null != opacity1 ? opacity1.getValue() / 100f >= 1f ? 0.9999f : opacity1.getValue() / 100f : 1f;
                    float positionXFloat1 = null != transformPosition1 ? transformPosition1.getPoint()[0] : 0f;
                    float positionYFloat1 = null != transformPosition1 ? transformPosition1.getPoint()[1] : 0f;
                    float scaleXFloat1 = null != transformScale1 ? transformScale1.getXScale() : 1f;
                    float scaleYFloat1 = null != transformScale1 ? transformScale1.getYScale() : 1f;
                    float rotationZFloat1 = (float) Math.toRadians(null != transformRotation1 ? transformRotation1.getValue() : 0);

                    // The two arguments after each y position are always passed as 0, whatever the
                    // composition holds.
                    transitionTransform = new TransitionTransform(
                            opacityFloat0, positionXFloat0, positionYFloat0, 0, 0, scaleXFloat0, scaleYFloat0, rotationZFloat0,
                            opacityFloat1, positionXFloat1, positionYFloat1, 0, 0, scaleXFloat1, scaleYFloat1, rotationZFloat1
                    );
                }

                TransitionEffect transitionEffect = null;
                if (transitionRange.compositionData.containsEffectData()) {
                    CompositionData compositionData = transitionRange.compositionData;

                    FloatBezierData gaussianBlurriness0 = compositionData.getEffectGaussianBlurriness(0, progress);
                    IntBezierData gaussianDimensions0 = compositionData.getEffectGaussianDimensions(0, progress);
                    FloatBezierData radialAmount0 = compositionData.getEffectRadialAmount(0, progress);
                    PointBezierData radialCenter0 = compositionData.getEffectRadialCenter(0, progress);
                    IntBezierData radialType0 = compositionData.getEffectRadialType(0, progress);

                    FloatBezierData gaussianBlurriness1 = compositionData.getEffectGaussianBlurriness(1, progress);
                    IntBezierData gaussianDimensions1 = compositionData.getEffectGaussianDimensions(1, progress);
                    FloatBezierData radialAmount1 = compositionData.getEffectRadialAmount(1, progress);
                    PointBezierData radialCenter1 = compositionData.getEffectRadialCenter(1, progress);
                    IntBezierData radialType1 = compositionData.getEffectRadialType(1, progress);

                    // Missing effect keyframes default to 0, and integer dimension and type values
                    // are widened to float for TransitionEffect.
                    float gaussianBlurrinessFloat0 = null != gaussianBlurriness0 ? gaussianBlurriness0.getValue() : 0f;
                    float gaussianDimensionsFloat0 = null != gaussianDimensions0 ? gaussianDimensions0.getValue() : 0f;
                    float radialAmountFloat0 = null != radialAmount0 ? radialAmount0.getValue() : 0f;
                    float radialCenterXFloat0 = null != radialCenter0 ? radialCenter0.getPoint()[0] : 0f;
                    float radialCenterYFloat0 = null != radialCenter0 ? radialCenter0.getPoint()[1] : 0f;
                    float radialTypeFloat0 = null != radialType0 ? radialType0.getValue() : 0f;

                    float gaussianBlurrinessFloat1 = null != gaussianBlurriness1 ? gaussianBlurriness1.getValue() : 0f;
                    float gaussianDimensionsFloat1 = null != gaussianDimensions1 ? gaussianDimensions1.getValue() : 0f;
                    float radialAmountFloat1 = null != radialAmount1 ? radialAmount1.getValue() : 0f;
                    float radialCenterXFloat1 = null != radialCenter1 ? radialCenter1.getPoint()[0] : 0f;
                    float radialCenterYFloat1 = null != radialCenter1 ? radialCenter1.getPoint()[1] : 0f;
                    float radialTypeFloat1 = null != radialType1 ? radialType1.getValue() : 0f;

                    transitionEffect = new TransitionEffect(gaussianBlurrinessFloat0, gaussianDimensionsFloat0, radialAmountFloat0, radialCenterXFloat0, radialCenterYFloat0, radialTypeFloat0,
                            gaussianBlurrinessFloat1, gaussianDimensionsFloat1, radialAmountFloat1, radialCenterXFloat1, radialCenterYFloat1, radialTypeFloat1);
                }

                LottieUpdateInfo.LottieMaskData maskData = null;
                // Only layer 1's mask shape and opacity are sampled. Mask path generation is timed
                // separately because it runs inside the per-frame budget.
                if(transitionRange.compositionData.containsMaskData()) {
                    long maskStartTime = SystemClock.uptimeMillis();

                    maskData = MaskPathUtils.getLottieMaskData(transitionRange.compositionData.getMaskShape(1, progress),
                            transitionRange.compositionData.getMaskOpacity(1, progress), 500, 500);

                    long maskEndTime = SystemClock.uptimeMillis();

                    logger.d("generate lottie mask cost: " + (maskEndTime - maskStartTime) + "ms");
                }

                updateInfo = new LottieUpdateInfo(0, progress, transitionTransform, transitionEffect, maskData);

                long cost = SystemClock.uptimeMillis() - START;
                // A whole-call time of 3 ms or more is logged as an error.
                if (cost >= 3) {
                    logger.e("getLottieUpdateInfo cost: " + cost + "ms (more than 2ms)");
                }
            } else {
                logger.t(new RuntimeException("getLottieUpdateInfo but mTransitionsStruct == null"));
                updateInfo = defaultLottieUpdateInfo();
            }
        } else {
            logger.t(new RuntimeException("getLottieUpdateInfo but mCutScene isn't LottieCutScene"));
            updateInfo = defaultLottieUpdateInfo();
        }
        return updateInfo;
    }

    /**
     * Neutral frame: both layers at 0.999 opacity, with no offset, unit scale, no rotation, zero
     * blur and radial effects, no mask, and progress 0.
     */
    public static LottieUpdateInfo defaultLottieUpdateInfo() {
        return new LottieUpdateInfo(0, 0, new TransitionTransform(
                0.999f, 0f, 0f, 0f, 0f, 1f, 1f, 0f,
                0.999f, 0f, 0f, 0f, 0f, 1f, 1f, 0f
        ), new TransitionEffect(
                0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f
        ), null);
    }

    /**
     * Full length the cut scene occupies in the session, since a transition adds 500 ms of prepare
     * on each side. Example: a 2000 ms Lottie cut scene spans 3000 ms with a transition and 2000
     * ms without one. getCameraTransforms uses this value to place the next-clip window.
     */
    public static long getCutSceneDuration(CutScene cutScene) {
        if (cutScene instanceof LottieCutScene) {
            LottieCutScene lottieCutScene = (LottieCutScene) cutScene;
            if (lottieCutScene.config.hasTransition) {
                return cutScene.getDuration() + 1000;
            } else {
                return cutScene.getDuration();
            }
        }
        return cutScene.getDuration();
    }

    public boolean hasTransition() {
        return cutScene instanceof LottieCutScene &&
                ((LottieCutScene) cutScene).config.hasTransition;
    }

    /**
     * Must run before the per-frame methods, with the two clips' camera transforms at indices 0
     * and 1. A cut scene that is not a LottieCutScene leaves every field untouched.
     */
    public void setupTransitions(Transform[] transforms, int[] viewSize) {
        if (cutScene instanceof LottieCutScene) {
            LottieCutScene lottieCutScene = (LottieCutScene) cutScene;
            targetTransforms = transforms;
            this.viewSize = viewSize;
            if (lottieCutScene.config.hasTransition) {
                TransitionProcessor[] processors = new TransitionProcessor[2];
                // Both processors read their layers from the same transition JSON and run over [0,
                // duration], starting from the clips' camera states.
                TransitionInfo transitionInfo = TransitionProcessor.readTransitionJsonStr(lottieCutScene.config.json);

                processors[0] = new TransitionProcessor(toTransState(transforms[0], viewSize),
                        transitionInfo.layerInfo1, 0, cutScene.getDuration());
                processors[0].isOpen();
                processors[1] = new TransitionProcessor(toTransState(transforms[1], viewSize),
                        transitionInfo.layerInfo2, 0, cutScene.getDuration());
                processors[1].isOpen();

                this.processors = processors;

                try {
                    // startPoint and endPoint are frame numbers, converted to milliseconds by
                    // frame × duration / frameCount. Multiplying first means the integer division
                    // rounds only once. Example: startPoint 30, duration 2000 and 60 frames give
                    // 1000 ms.
                    JSONObject jsonObject = new JSONObject(lottieCutScene.config.json).getJSONObject("transitions");

                    int startTimeFrame = jsonObject.getInt("startPoint");
                    int endTimeFrame = jsonObject.getInt("endPoint");

                    TransitionRange transitionRange = new TransitionRange();
                    transitionRange.startTime = startTimeFrame * cutScene.getDuration() / transitionInfo.frameCount;
                    transitionRange.endTime = endTimeFrame * cutScene.getDuration() / transitionInfo.frameCount;
                    transitionRange.compositionData = CutSceneJsonUtils.parseCutSceneJson(lottieCutScene.config.animation.json);

                    this.transitionRange = transitionRange;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a transition the whole cut scene is the Lottie window, and the
                // composition comes from config.json instead of config.animation.json.
                TransitionRange transitionRange = new TransitionRange();
                transitionRange.startTime = 0;
                transitionRange.endTime = cutScene.getDuration();
                transitionRange.compositionData = CutSceneJsonUtils.parseCutSceneJson(lottieCutScene.config.json);
                this.transitionRange = transitionRange;
            }
        }
    }

    /**
     * Converts a renderer camera (radians, Y FOV) to processor state (degrees, X FOV computed with
     * the view size), with the distance mapped between the two distance scales. toTransform
     * performs the reverse mapping.
     */
    public final TransState toTransState(Transform transform, int[] viewSize) {
        TransState transState = new TransState();
        transState.distance = FovDistanceUtils.convertBmgDistanceToRajawaliDistance(transform.getDistance());
        transState.fov = FovDistanceUtils.convertYFovToXFovDegree(Math.toDegrees(transform.getFov()), viewSize[0], viewSize[1]);
        transState.yaw = Math.toDegrees(transform.getYaw());
        transState.pitch = Math.toDegrees(transform.getPitch());
        transState.roll = Math.toDegrees(transform.getRoll());
        return transState;
    }

    public final Transform toTransform(TransState transState, int[] viewSize) {
        Transform transform = new Transform();
        transform.setDistance(FovDistanceUtils.convertRajawaliDistanceToBmgDistance((float) transState.distance));
        transform.setFov((float) Math.toRadians(FovDistanceUtils.convertXFovToYFovDegree(transState.fov, viewSize[0], viewSize[1])));
        transform.setYaw((float) Math.toRadians(transState.yaw));
        transform.setPitch((float) Math.toRadians(transState.pitch));
        transform.setRoll((float) Math.toRadians(transState.roll));
        return transform;
    }

    /**
     * First, each angle of end is shifted by whole turns until it lies within π of start, so the
     * blend takes the short way round; this mutates end. Example: start yaw 3.0 and end yaw -3.0
     * differ by 6.0, so end becomes about 3.283, and factor 0.5 gives about 3.14 instead of 0.
     * Every field is then blended linearly: factor 0 returns start's values, and 1 returns end's.
     */
    public final Transform interpolateTransform(Transform start, Transform end, float factor) {
        while (Math.abs(end.getYaw() - start.getYaw()) > Math.PI) {
            end.setYaw((float) (end.getYaw() > start.getYaw() ? end.getYaw() - Math.PI * 2 : end.getYaw() + Math.PI * 2));
        }
        while (Math.abs(end.getPitch() - start.getPitch()) > Math.PI) {
            end.setPitch((float) (end.getPitch() > start.getPitch() ? end.getPitch() - Math.PI * 2 : end.getPitch() + Math.PI * 2));
        }
        while (Math.abs(end.getRoll() - start.getRoll()) > Math.PI) {
            end.setRoll((float) (end.getRoll() > start.getRoll() ? end.getRoll() - Math.PI * 2 : end.getRoll() + Math.PI * 2));
        }
        Transform transform = new Transform();
        transform.setDistance(start.getDistance() + (end.getDistance() - start.getDistance()) * factor);
        transform.setFov(start.getFov() + (end.getFov() - start.getFov()) * factor);
        transform.setYaw(start.getYaw() + (end.getYaw() - start.getYaw()) * factor);
        transform.setPitch(start.getPitch() + (end.getPitch() - start.getPitch()) * factor);
        transform.setRoll(start.getRoll() + (end.getRoll() - start.getRoll()) * factor);
        return transform;
    }

    /**
     * Resets lastPosition for a new playback. The first clip's bounds fill the out rectangle and
     * the second clip's fill the in rectangle, both in normalized screen units.
     */
    public BMGSessionRender.LottieSetupInfo createLottieSetupInfo(IVideoParams clipParams1Transitions,
                               IVideoParams clipParams2Transitions, int screenWidth, int screenHeight) {
        lastPosition = -1;
        BMGSessionRender.LottieSetupInfo info = new BMGSessionRender.LottieSetupInfo();

        info.mRenderRect = new BMGSessionRender.LottieSetupInfo.RenderRect();
        info.mRenderRect.renderWidth = screenWidth;
        info.mRenderRect.renderHeight = screenHeight;

        Float[] outBounds = computeContentBounds(clipParams1Transitions, screenWidth, screenHeight);
        Float[] inBounds = computeContentBounds(clipParams2Transitions, screenWidth, screenHeight);

        info.mRenderRect.contentOutMinX = outBounds[0];
        info.mRenderRect.contentOutMaxX = outBounds[1];
        info.mRenderRect.contentOutMinY = outBounds[2];
        info.mRenderRect.contentOutMaxY = outBounds[3];
        info.mRenderRect.contentInMinX = inBounds[0];
        info.mRenderRect.contentInMaxX = inBounds[1];
        info.mRenderRect.contentInMinY = inBounds[2];
        info.mRenderRect.contentInMaxY = inBounds[3];

        return info;
    }

    /**
     * Returns [minX, maxX, minY, maxY] of the content inside the render area, normalized to 0..1.
     * The axis the content does not fill is centered.
     */
    public final Float[] computeContentBounds(IVideoParams param, int renderWidth, int renderHeight) {
        Float[] range = new Float[4];
        range[0] = 0f;
        range[1] = 1f;
        range[2] = 0f;
        range[3] = 1f;
        // content aspect, taking the rotation into account
        int[] contentSize = FitRatioUtils.rotateRatio(param.getFileType() != FileType.UNPANORAMA ? param.getConstraintRatio() :
                FitRatioUtils.simplifyRatio(new int[]{param.getWidthOrigin(), param.getHeightOrigin()}),
                param.isRotateEnabled() && param.getRotateDegree() % 180 != 0);
        float renderRatio = renderWidth * 1.0f / renderHeight;
        float contentRatio = contentSize[0] * 1.0f / contentSize[1];
        // This is an exact float comparison, and equal ratios keep the full 0..1 range on both
        // axes. Example: a 16:9 render with 4:3 content gives returnValue = 1.333 / 1.778 = 0.75,
        // so x runs from 0.125 to 0.875.
        if (renderRatio != contentRatio) {
            if (renderRatio > contentRatio) {
                // background is wider than content
                float returnValue = contentRatio / renderRatio;
                float minX = (1 - returnValue) / 2;
                float maxX = (returnValue + 1) / 2;
                range[0] = minX;
                range[1] = maxX;
            } else {
                // background is taller than content
                float returnValue = renderRatio / contentRatio;
                float minY = (1 - returnValue) / 2;
                float maxY = (returnValue + 1) / 2;
                range[2] = minY;
                range[3] = maxY;
            }
        }
        logger.i("minX = " + range[0] + ", maxX = " + range[1] + ", minY = " + range[2] + ", maxY = " + range[3]);
        return range;
    }

    /**
     * Transition window in cut-scene milliseconds plus the parsed composition. It is an inner,
     * non-static class, so each instance belongs to an enclosing CameraTransitionCutScene.
     */
    public class TransitionRange {
        public long startTime;
        public long endTime;
        public CompositionData compositionData;
    }

}
