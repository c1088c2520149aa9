// Beauty filter for the camera's external texture: skin smoothing and brightness, without the
// skin tone (raw/beauty_skin_tone adds it). Uniforms, all from FilterManager:
//   uSingleStepOffset  one texel in texture coordinates (1/width, 1/height)
//   uBeautyLevel       0..1, how much skin is smoothed
//   uBrightLevel       0..1, 0.5 keeps the brightness, above brightens, below darkens
#extension GL_OES_EGL_image_external : require
precision mediump float;

varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
uniform vec2 uSingleStepOffset;
uniform float uBeautyLevel;
uniform float uBrightLevel;

const vec3 LUMA = vec3(0.299, 0.587, 0.114);

// 1 inside the usual skin range of Cb/Cr (77..127 / 133..173 of 255), fading out around it.
float skinMask(vec3 color) {
    float y = dot(color, LUMA);
    float cb = (color.b - y) * 0.564 + 0.5;
    float cr = (color.r - y) * 0.713 + 0.5;
    float inCb = smoothstep(0.26, 0.30, cb) * (1.0 - smoothstep(0.50, 0.54, cb));
    float inCr = smoothstep(0.50, 0.52, cr) * (1.0 - smoothstep(0.68, 0.72, cr));
    return inCb * inCr;
}

// Average of 16 neighbours on two rings, each weighted by how close its luma is to the centre,
// so edges (large luma steps) keep their sharpness.
vec3 smoothed(vec3 center) {
    vec2 offsets[8];
    offsets[0] = vec2(0.0, -1.0);
    offsets[1] = vec2(0.0, 1.0);
    offsets[2] = vec2(-1.0, 0.0);
    offsets[3] = vec2(1.0, 0.0);
    offsets[4] = vec2(-0.7, -0.7);
    offsets[5] = vec2(0.7, -0.7);
    offsets[6] = vec2(-0.7, 0.7);
    offsets[7] = vec2(0.7, 0.7);
    float centerLuma = dot(center, LUMA);
    vec3 sum = center;
    float weightSum = 1.0;
    for (int ring = 1; ring <= 2; ring++) {
        float radius = float(ring) * 4.0;
        for (int i = 0; i < 8; i++) {
            vec3 neighbour = texture2D(sTexture,
                    vTextureCoord + offsets[i] * radius * uSingleStepOffset).rgb;
            float diff = dot(neighbour, LUMA) - centerLuma;
            float weight = exp(-diff * diff * 200.0);
            sum += neighbour * weight;
            weightSum += weight;
        }
    }
    return sum / weightSum;
}

void main() {
    vec3 color = texture2D(sTexture, vTextureCoord).rgb;
    float mask = skinMask(color);

    color = mix(color, smoothed(color), clamp(uBeautyLevel, 0.0, 1.0) * mask);

    float bright = clamp(uBrightLevel, 0.0, 1.0) * 2.0 - 1.0;
    color = pow(clamp(color, 0.0, 1.0), vec3(1.0 - bright * 0.4));

    gl_FragColor = vec4(clamp(color, 0.0, 1.0), 1.0);
}
